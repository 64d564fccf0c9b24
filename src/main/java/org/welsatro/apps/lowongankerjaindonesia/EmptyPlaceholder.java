/*
 * Declares an empty public class with no fields or methods.
 */
package org.welsatro.apps.lowongankerjaindonesia;

public class EmptyPlaceholder {
}
