/*
 * Declares one call that processes an OA review return DTO and returns nothing.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.OaReviewReturnDTO;

public interface OaReviewReturnService {

    void execute(OaReviewReturnDTO oaReviewReturnDTO);
}
