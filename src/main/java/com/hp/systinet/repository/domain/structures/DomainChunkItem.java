package com.hp.systinet.repository.domain.structures;

import com.hp.systinet.repository.sdm.properties.Uuid;

/**
 * All what you want to know about the item which will be moved. Just do not change it ;-)
 */
public interface DomainChunkItem {

  Uuid getUuid();

  /**
   * This interface declares only getters, so callers cannot change items through it.
   */
  DomainMigrationReason getReason();

  Uuid getParentUuid();
}
