/*
 * Declares a public class with no fields or methods.
 */
package com.JalviRio.PlatmSDK.SDK;

public class XunFeiSDK
{
}
