/*
 * Declares an empty Pagination class with no fields or methods.
 */
package garvabex.hDcit_PresCN;

public class Pagination {
}
