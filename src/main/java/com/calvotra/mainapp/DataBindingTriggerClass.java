/*
 * Empty marker class carrying BindingBuildInfo, with no members.
 */
package com.calvotra.mainapp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
