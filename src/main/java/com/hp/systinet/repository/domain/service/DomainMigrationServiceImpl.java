/*
 * Plans and applies moves of entities between domains. prepareChunks walks the dependents map
 * breadth-first from each root and groups what it reaches into one chunk per root, plus one shared
 * atomic chunk for PROJECT_CONSISTENCY dependents. moveChunk then rewrites the domains and
 * governanceTrees maps given to the record, so callers holding those maps see the change.
 */
package com.hp.systinet.repository.domain.service;

import com.hp.systinet.repository.domain.structures.DomainChunk;
import com.hp.systinet.repository.domain.structures.DomainChunkItem;
import com.hp.systinet.repository.domain.structures.DomainMigrationReason;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.structures.ResultStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * dependents maps each entity to the entities reached from it, each tagged with a reason.
 */
public record DomainMigrationServiceImpl(Map<Uuid, String> domains,
    Map<Uuid, String> governanceTrees, Map<Uuid, Map<Uuid, DomainMigrationReason>> dependents)
    implements DomainMigrationService {

  private record Chunk(boolean isAtomic, List<DomainChunkItem> getItems) implements DomainChunk {}

  private record Item(Uuid getUuid, DomainMigrationReason getReason, Uuid getParentUuid, int depth)
      implements DomainChunkItem {}

  public List<DomainChunk> prepareChunks(List<Uuid> rootUuids) {
    return prepareChunks(rootUuids, List.of(), null);
  }

  public List<DomainChunk> prepareChunks(String rootQuery) {
    // Roots are the domain keys whose whole value matches the regex, in the map's iteration order.
    return prepareChunks(
        domains.keySet().stream().filter(uuid -> uuid.value().matches(rootQuery)).toList());
  }

  public List<DomainChunk> prepareChunks(List<Uuid> rootUuids, List<String> parameters,
      Integer rootOffset) {
    List<DomainChunk> chunks = new ArrayList<>();
    List<DomainChunkItem> atomic = new ArrayList<>();
    // Seeding with every root and sharing the set across roots puts each uuid in at most one
    // chunk. One reachable from two roots stays with the first, and no root is re-added as
    // another's dependent.
    Set<Uuid> seen = new HashSet<>(rootUuids);
    for (Uuid root : rootUuids) {
      List<DomainChunkItem> items = new ArrayList<>();
      List<Item> queue = new ArrayList<>(List.of(new Item(root, DomainMigrationReason.INPUT, null, 0)));
      // The queue grows while it is read, so index access gives breadth-first order; depth counts
      // hops from the root.
      for (int i = 0; i < queue.size(); i++) {
        Item item = queue.get(i);
        (item.getReason() == DomainMigrationReason.PROJECT_CONSISTENCY ? atomic : items).add(item);
        // Only items shallower than rootOffset expand: 0 keeps just the root, 1 adds direct
        // dependents, and null sets no limit.
        if (rootOffset == null || item.depth() < rootOffset) {
          dependents.getOrDefault(item.getUuid(), Map.of()).forEach((uuid, reason) -> {
            // Empty parameters accept every reason; otherwise the reason's name must be listed.
            if ((parameters.isEmpty() || parameters.contains(reason.name())) && seen.add(uuid)) {
              queue.add(new Item(uuid, reason, item.getUuid(), item.depth() + 1));
            }
          });
        }
      }
      chunks.add(new Chunk(false, items));
    }
    // The atomic chunk, if any, comes after every per-root chunk.
    if (!atomic.isEmpty()) {
      chunks.add(new Chunk(true, atomic));
    }
    return chunks;
  }

  public ResultStatus moveChunk(DomainChunk chunk, String targetDomainUuid) {
    // Null is stored as each moved item's governance tree.
    return moveChunk(chunk, targetDomainUuid, null);
  }

  public ResultStatus moveChunk(DomainChunk chunk, String targetDomainUuid,
      String targetGovernanceTreeUuid) {
    // An atomic chunk with any unknown item fails before any map changes, so it moves all or
    // nothing.
    if (chunk.isAtomic() && chunk.getItems().stream().anyMatch(item -> !domains.containsKey(item.getUuid()))) {
      return ResultStatus.FAILURE;
    }
    ResultStatus status = ResultStatus.SUCCESS;
    for (DomainChunkItem item : chunk.getItems()) {
      // In a normal chunk, unknown items are skipped and reported as FAILURE while the rest still
      // move.
      if (!domains.containsKey(item.getUuid())) {
        status = ResultStatus.FAILURE;
        continue;
      }
      domains.put(item.getUuid(), targetDomainUuid);
      governanceTrees.put(item.getUuid(), targetGovernanceTreeUuid);
    }
    return status;
  }
}
