/*
 * Service for review team members of a rectification report, adding a lookup of members by head id
 * to IService CRUD.
 */
package com.selbelor.modules.quality.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quality.entity.PurchaseRetificationReviewTeam;

import java.util.List;

/**
 * @Description: 整改单评审团队成员
 */
public interface PurchaseRetificationReviewTeamService extends IService<PurchaseRetificationReviewTeam> {

	public List<PurchaseRetificationReviewTeam> selectByMainId(String mainId);
}
