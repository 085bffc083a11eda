/*
 * Lists the reasons a DomainChunkItem gives for being included in a domain move.
 */
package com.hp.systinet.repository.domain.structures;

public enum DomainMigrationReason {
   INPUT,
   TRAVERSAL_RULE,
   GOVERNANCE_TREE,
   PROJECT_CONSISTENCY
}
