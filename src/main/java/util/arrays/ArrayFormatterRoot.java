package util.arrays;

/**
 * The root of the array formatters; they are used through their static methods only.
 */
abstract class ArrayFormatterRoot {
}
