package com.norvano.model.protocol.params;

/**
 * Empty request body that Gson serializes as an empty JSON object.
 */
public class NoDataParams {
}
