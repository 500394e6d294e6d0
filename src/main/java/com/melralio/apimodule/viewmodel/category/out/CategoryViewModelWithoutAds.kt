/*
 * Same shape in the out package: a ViewModel holding a ContentRepository, with no members.
 */
package com.melralio.apimodule.viewmodel.category.out

import androidx.lifecycle.ViewModel

import com.melralio.apimodule.repository.ContentRepository

class CategoryViewModelWithoutAds(private val contentRepository: ContentRepository) : ViewModel()
