/*
 * Wraps a string id; record equality lets it key maps by value.
 */
package com.hp.systinet.repository.sdm.properties;

public record Uuid(String value) {
}
