/*
 * Holds a private and a public key as strings; Lombok's @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.selbelor.common.util.security.entity;

import lombok.Data;

@Data
public class MyKeyPair {
	private String priKey;
	private String pubKey;
}
