/*
 * Declares an empty abstract class that has no members or behavior.
 */
package com.dornenix.enjoyvpnapp.aidl;

public abstract class a {
}
