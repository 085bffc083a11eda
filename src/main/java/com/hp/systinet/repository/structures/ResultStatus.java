/*
 * Outcome of a chunk move: SUCCESS only when every item was found.
 */
package com.hp.systinet.repository.structures;

public enum ResultStatus {
   SUCCESS,
   FAILURE
}
