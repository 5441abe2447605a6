/*
 * Declares one remote call that takes a list of seal file IDs and an item DTO and returns item
 * DTOs.
 */
package com.selbelor.modules.seal.api.service;

import com.selbelor.modules.seal.api.dto.ElsSealFileItemDTO;

import java.util.List;

public interface ElsSealRpcService {
     List<ElsSealFileItemDTO> fileItemDTOList(List<String> elsSealFileIds, ElsSealFileItemDTO elsSealFileItemDTO);
}
