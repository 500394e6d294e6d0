/*
 * Wraps a ContentRepository in a ViewModel that declares no members or calls.
 */
package com.melralio.apimodule.viewmodel.category

import androidx.lifecycle.ViewModel

import com.melralio.apimodule.repository.ContentRepository

class CategoryViewModelWithAds(private val contentRepository: ContentRepository) : ViewModel()
