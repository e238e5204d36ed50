/*
 * Empty class in the app package with no members.
 */
package com.calvotra.mainapp;

public class BR {
}
