/*
 * Response payload that adds a list of OrgModel entries to the inherited code, message and
 * next-page flag.
 */
package com.selbelor.modules.org.dto;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
public class CollectionOrg extends ResponseModel {

    private List<OrgModel> retList;
}
