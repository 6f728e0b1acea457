/*
 * Reuses the learnbinarytradingstrategy screen unchanged under this package's own MainActivity
 * name.
 */
package com.obtavan.learnkotlintutorials;

public class MainActivity extends com.obtavan.learnbinarytradingstrategy.MainActivity {
}
