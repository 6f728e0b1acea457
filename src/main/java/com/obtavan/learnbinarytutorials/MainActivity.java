/*
 * Reuses the learnbinarytradingstrategy screen unchanged under this package's own MainActivity
 * name.
 */
package com.obtavan.learnbinarytutorials;

public class MainActivity extends com.obtavan.learnbinarytradingstrategy.MainActivity {
}
