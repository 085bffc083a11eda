package com.hp.systinet.repository.domain.service;

import com.hp.systinet.repository.domain.structures.DomainChunk;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.structures.ResultStatus;

import java.util.List;

/**
 * Migration runs in two steps. prepareChunks builds an ordered list from root UUIDs or a query,
 * and moveChunk then moves one chunk into the target domain. The consistency promise covers the
 * entities of all returned chunks once they are moved, so callers should keep the list order.
 * moveChunk is documented for non-atomic chunks only, and atomic chunks always come last.
 */
public interface DomainMigrationService {

  /**
   * Prepares chunks to move to the given target domain. All entities in the chunks are
   * consistent after move.
   *
   * @param rootUuids UUIDs of entities to move to target domain
   * @return Ordered list of chunks. Atomic chunks are always the last in the list.
   */
  List<DomainChunk> prepareChunks(List<Uuid> rootUuids);

  /**
   * Prepares chunks to move to the given target domain. All entities in the chunks are
   * consistent after move.
   *
   * @param rootQuery query string identifying entities to move
   * @return Ordered list of chunks. Atomic chunks are always the last in the list.
   */
  List<DomainChunk> prepareChunks(String rootQuery);

  /**
   * Prepares chunks to move to the given target domain. All entities in the chunks are
   * consistent after move.
   *
   * @param rootUuids UUIDs of entities to move to target domain
   * @param parameters list of query path parameters
   * @param rootOffset query offset to get more/less objects
   * @return Ordered list of chunks. Atomic chunks are always the last in the list.
   */
  List<DomainChunk> prepareChunks(List<Uuid> rootUuids, List<String> parameters, Integer rootOffset);

  /**
   * Move items from a non-atomic chunk to target domain.
   *
   * @param chunk chunk to process
   * @param targetDomainUuid UUID of target domain
   * @return Resulting status
   */
  ResultStatus moveChunk(DomainChunk chunk, String targetDomainUuid);

  /**
   * Move items from a non-atomic chunk to target domain.
   *
   * @param chunk chunk to process
   * @param targetDomainUuid UUID of target domain
   * @param targetGovernanceTreeUuid UUID of target governance tree the items should be moved to
   * @return Resulting status
   */
  ResultStatus moveChunk(DomainChunk chunk, String targetDomainUuid, String targetGovernanceTreeUuid);
}
