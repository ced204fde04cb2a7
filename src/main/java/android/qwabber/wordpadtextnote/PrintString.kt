/*
 * Declares a class with no fields or methods.
 */
package android.qwabber.wordpadtextnote

class PrintString {
}
