package com.hp.systinet.repository.domain.structures;

import java.util.List;

/**
 * Atomic chunks come last from prepareChunks; moveChunk handles non-atomic chunks only.
 */
public interface DomainChunk {

  /**
   * Flag whether the chunk is atomic.
   */
  boolean isAtomic();

  /**
   * Items in this chunk.
   */
  List<DomainChunkItem> getItems();
}
