/*
 * Abstract class with no fields or methods, so it carries no state or behavior.
 */
package com.facebook.ads;

public abstract class nul_2 {
}
