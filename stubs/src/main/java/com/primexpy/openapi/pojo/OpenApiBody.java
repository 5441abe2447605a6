package com.primexpy.openapi.pojo;

import lombok.Data;

/**
 * Stand-in for the request body of the primexpy open-API client, which no registry serves: the
 * request encrypted for the receiver, Base64-encoded.
 */
@Data
public class OpenApiBody {

    private String data;
}
