package com.ralvavel.iscreentv;

/**
 * Triggers data binding generation.
 */
public class DataBindingTriggerClass {
}
