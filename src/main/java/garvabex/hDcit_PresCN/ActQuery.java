/*
 * Declares ActQuery as a subclass of ActQueryForShare that adds no members of its own.
 */
package garvabex.hDcit_PresCN;

public class ActQuery extends ActQueryForShare {	
}
