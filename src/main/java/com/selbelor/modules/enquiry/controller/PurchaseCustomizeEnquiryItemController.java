/*
 * Exposes a read endpoint that returns the item rows of one enquiry application head. It reads
 * through the item mapper directly and wraps the list in a Result.
 */
package com.selbelor.modules.enquiry.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.enquiry.entity.PurchaseCustmiseEnquiryItem;
import com.selbelor.modules.enquiry.mapper.PurchaseCustmiseEnquiryItemMapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/enquiry/apply")
@Api(tags = "询价申请单行")
public class PurchaseCustomizeEnquiryItemController {

	private static final Logger log = LoggerFactory.getLogger(PurchaseCustomizeEnquiryItemController.class);

	@Resource
	private PurchaseCustmiseEnquiryItemMapper purchaseCustmiseEnquiryItemMapper;

	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/itemList")
	public Result<?> queryPageList(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   @RequestParam String id) {
		List<PurchaseCustmiseEnquiryItem> pageList = purchaseCustmiseEnquiryItemMapper.selectByMainId(id);
		return Result.ok(pageList);
	}

}
