/*
 * Serializable entity with no fields; Lombok @Data adds equals, hashCode and toString.
 */
package com.selbelor.modules.companystore.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CompanyStoreAuthorizeEntity implements Serializable {
}
