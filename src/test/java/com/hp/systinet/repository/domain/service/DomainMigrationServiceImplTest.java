/*
 * Exercises planning and moving where only a1 has a domain, b1 is a1's dependent, and a1 is c1's
 * dependent.
 */
package com.hp.systinet.repository.domain.service;

import static com.hp.systinet.repository.domain.structures.DomainMigrationReason.PROJECT_CONSISTENCY;
import static org.junit.Assert.assertEquals;

import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.structures.ResultStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class DomainMigrationServiceImplTest {

  Uuid a = new Uuid("a1");
  Map<Uuid, String> domains = new HashMap<>(Map.of(a, "d1"));
  DomainMigrationService service = new DomainMigrationServiceImpl(domains, new HashMap<>(),
      Map.of(a, Map.of(new Uuid("b1"), PROJECT_CONSISTENCY), new Uuid("c1"), Map.of(a, PROJECT_CONSISTENCY)));

  @Test
  public void preparesChunks() {
    // Chunk 1 is the atomic chunk holding b1, reached from a1.
    assertEquals(a, service.prepareChunks("a.*").get(1).getItems().get(0).getParentUuid());
    // Offset 0 keeps only the root, so there is no atomic chunk.
    assertEquals(1, service.prepareChunks(List.of(a), List.of(), 0).size());
  }

  @Test
  public void movesChunk() {
    var chunk = service.prepareChunks(List.of(a)).get(0);
    assertEquals(ResultStatus.SUCCESS, service.moveChunk(chunk, "d2"));
    // From c1 the atomic chunk holds a1 and b1, and unknown b1 fails it, so a1 keeps d2.
    assertEquals(ResultStatus.FAILURE,
        service.moveChunk(service.prepareChunks(List.of(new Uuid("c1"))).get(1), "d3"));
    assertEquals("d2", domains.get(a));
    domains.clear();
    // With domains empty, a1 is unknown, so the normal chunk fails.
    assertEquals(ResultStatus.FAILURE, service.moveChunk(chunk, "d3", "t3"));
  }
}
