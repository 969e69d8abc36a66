/*
 * Declares a public class with no fields or methods.
 */
package image;

public class SaveOptions {
}
