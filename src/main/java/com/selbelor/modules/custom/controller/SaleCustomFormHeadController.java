/*
 * REST endpoints for supplier custom form heads whose business fields are stored outside the head
 * table as name/value rows. The read endpoints flatten those rows into one JSON object per head.
 * The list endpoint merges head-level extend rows into each paged record. The by-id endpoint also
 * folds item-level extend rows into arrays keyed by item group and adds the attachment list. The
 * write endpoints take the same flat JSON and pass it unchanged to the head service, while the
 * head's business type selects which extend rows belong to it.
 */
package com.selbelor.modules.custom.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.custom.entity.SaleCustomFormAttachment;
import com.selbelor.modules.custom.entity.SaleCustomFormExtend;
import com.selbelor.modules.custom.entity.SaleCustomFormHead;
import com.selbelor.modules.custom.entity.SaleCustomFormItemExtend;
import com.selbelor.modules.custom.service.SaleCustomFormAttachmentService;
import com.selbelor.modules.custom.service.SaleCustomFormExtendService;
import com.selbelor.modules.custom.service.SaleCustomFormHeadService;
import com.selbelor.modules.custom.service.SaleCustomFormItemExtendService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商自定义表单头表
 */
@RestController
@RequestMapping("/base/saleCustomFormHead")
@Tag(name = "供应商自定义表单头表")
public class SaleCustomFormHeadController extends BaseController<SaleCustomFormHead, SaleCustomFormHeadService> {
	 @Autowired
	 private SaleCustomFormHeadService saleCustomFormHeadService;
	 
	@Autowired
	private SaleCustomFormExtendService saleCustomFormExtendService;
	 
	@Autowired
	private SaleCustomFormItemExtendService saleCustomFormItemExtendService;
	
	@Resource
	private SaleCustomFormAttachmentService saleCustomFormAttachmentService;
	
   /**
    * 分页列表查询
    *
    * @param saleCustomFormHead
    * @param pageNo
    * @param pageSize
    * @param req
    * @return
    */
   @Operation(summary = "分页列表查询", description = "分页列表查询")
   @GetMapping(value = "/list")
   public Result<?> queryPageList(SaleCustomFormHead saleCustomFormHead,
                                  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                  HttpServletRequest req) {
       // Starts from filters built from the bound head and the raw request parameters; the keyword
       // search below adds to these.
       QueryWrapper<SaleCustomFormHead> queryWrapper = QueryGenerator.initQueryWrapper(saleCustomFormHead, req.getParameterMap());
       List<String> idList = null;
       // Only a non-blank keyword triggers the extend lookup; otherwise idList stays null and the
       // id clause below is skipped.
       if (StrUtil.isNotBlank(saleCustomFormHead.getKeyWord())) {
    	   // DISTINCT head_id returns one row per matching head, so a head with several fields
    	   // containing the keyword is listed once; like matches the keyword anywhere inside the
    	   // value.
    	   List<SaleCustomFormExtend> formExtendList = saleCustomFormExtendService.list(new QueryWrapper<SaleCustomFormExtend>()
    			   .select("DISTINCT head_id")
    			   .eq("business_type", saleCustomFormHead.getBusinessType())
    			   .like("field_value", saleCustomFormHead.getKeyWord()));
    	   idList = formExtendList.stream().map(SaleCustomFormExtend::getHeadId).collect(Collectors.toList());
       }
	   // heads whose extended field values match the keyword
	   queryWrapper.or().in(idList != null && !idList.isEmpty(), "id", idList);
	   // pageNo and pageSize default to 1 and 10, so pageNo 2 with size 10 covers records 11 to
	   // 20.
	   Page<SaleCustomFormHead> page = new Page<SaleCustomFormHead>(pageNo, pageSize);
	   IPage<SaleCustomFormHead> pageList = saleCustomFormHeadService.page(page, queryWrapper);
	   JSONObject result = new JSONObject();
	   JSONArray headArray = new JSONArray();
	   List<SaleCustomFormHead> headList = pageList.getRecords();
	   List<String> headIdList = headList.stream().map(ParentEntity::getId).collect(Collectors.toList());
	   // Loads the extend rows of every head on the page in one query rather than one query per
	   // head. With an empty page the head_id condition is dropped, so this matches all rows of
	   // the business type, though none are attached below.
	   List<SaleCustomFormExtend> saleCustomFormExtendList = saleCustomFormExtendService.list(new QueryWrapper<SaleCustomFormExtend>()
			   .eq("business_type", saleCustomFormHead.getBusinessType())
			   .in(headIdList != null && !headIdList.isEmpty(), "head_id", headIdList)
			   );
	   // Grouping by head id lets each head find its fields by lookup; heads with no extend rows
	   // get no entry, hence the null check.
	   Map<String, List<SaleCustomFormExtend>> headMap = saleCustomFormExtendList.stream().collect(Collectors.groupingBy(SaleCustomFormExtend::getHeadId));
	   for (SaleCustomFormHead formHead : headList) {
		   JSONObject headObj = SysUtil.objectToJSON(formHead);
		   List<SaleCustomFormExtend> extendList = headMap.get(formHead.getId());
		   if (extendList != null) {
			   for (SaleCustomFormExtend extend : extendList) {
				   // Each field name becomes a top-level key and overwrites an entity property of
				   // the same name; e.g. a row (color, red) adds "color":"red" to that record.
				   headObj.put(extend.getFieldName(), extend.getFieldValue());
			   }
		   }
		   headArray.add(headObj);
	   }
	   // The rebuilt page keeps the paging keys current, pages, size and total, while records
	   // carry the flattened JSON instead of plain entities.
	   result.put("records", headArray);
	   result.put("current", pageList.getCurrent());
	   result.put("pages", pageList.getPages());
	   result.put("size", pageList.getSize());
	   result.put("total", pageList.getTotal());
      return Result.ok(result);
   }
	
	
	/**
	 * 添加
	 *
	 * @param headObj
	 * @return
	 */
	@AutoLog(busModule = "供应商自定义表单头表", value = "添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody JSONObject headObj) {
		// Returns the head entity produced by the service rather than a fixed success message.
		SaleCustomFormHead formHead = saleCustomFormHeadService.saveMain(headObj);
		return Result.ok(formHead);
	}
	
	/**
	 * 编辑
	 *
	 * @param headObj
	 * @return
	 */
	@AutoLog(busModule = "供应商自定义表单头表", value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody JSONObject headObj) {
		saleCustomFormHeadService.updateMain(headObj);
		return super.commonSuccessResult(3);
	}

	/**
	 * 编辑头
	 *
	 * @param headObj
	 * @return
	 */
	@AutoLog(busModule = "供应商自定义表单头表", value = "编辑头")
	@Operation(summary = "编辑头", description = "编辑头")
	@PostMapping(value = "/editHead")
	public Result<?> editHead(@RequestBody JSONObject headObj) {
		saleCustomFormHeadService.updateHead(headObj);
		return super.commonSuccessResult(3);
	}

	/**
	 * 发送
	 *
	 * @param headObj
	 * @return
	 */
	@AutoLog(busModule = "供应商自定义表单头表", value = "发送")
	@Operation(summary = "发送", description = "发送")
	@PostMapping(value = "/send")
	public Result<?> send(@RequestBody JSONObject headObj) {
		saleCustomFormHeadService.send(headObj);
		return super.commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商自定义表单头表", value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id, @RequestParam(name = "businessType") String businessType) {
		saleCustomFormHeadService.deleteMain(id, businessType);
		return super.commonSuccessResult(4);
	}

   /**
    * 通过id查询
    *
    * @param id
    * @return
    */
   @Operation(summary = "通过id查询", description = "通过id查询")
   @GetMapping(value = "/queryById")
   public Result<?> queryById(@RequestParam(name = "id") String id) {
      // The business type is taken from the stored head and scopes both extend lookups below.
      SaleCustomFormHead saleCustomFormHead = saleCustomFormHeadService.getById(id);
	  JSONObject headObj = SysUtil.objectToJSON(saleCustomFormHead);
	  List<SaleCustomFormExtend> saleCustomFormExtendList = saleCustomFormExtendService.selectByMainId(id, saleCustomFormHead.getBusinessType());
	  for (SaleCustomFormExtend extend : saleCustomFormExtendList) {
		  headObj.put(extend.getFieldName(), extend.getFieldValue());
	  }
	  List<SaleCustomFormItemExtend> saleCustomFormItemExtendList = saleCustomFormItemExtendService.selectByMainId(id, saleCustomFormHead.getBusinessType());
	  // Item rows are grouped twice, first by item group and then by item id; e.g. rows
	  // (lines,a,qty,2), (lines,a,price,5), (lines,b,qty,1) give
	  // "lines":[{"id":"a","qty":2,"price":5},{"id":"b","qty":1}].
	  Map<String, List<SaleCustomFormItemExtend>> itemGroupMap = saleCustomFormItemExtendList.stream().collect(Collectors.groupingBy(SaleCustomFormItemExtend::getItemGroup));
	  for (String itemGroup : itemGroupMap.keySet()) {
		  List<SaleCustomFormItemExtend> itemGroupList = itemGroupMap.get(itemGroup);
		  Map<String, List<SaleCustomFormItemExtend>> itemMap = itemGroupList.stream().collect(Collectors.groupingBy(SaleCustomFormItemExtend::getItemId));
		  JSONArray itemArray = new JSONArray();
		  // groupingBy builds a HashMap by default, so items within a group come out in no
		  // guaranteed order.
		  for (String itemId : itemMap.keySet()) {
			  List<SaleCustomFormItemExtend> itemList = itemMap.get(itemId);
			  JSONObject itemObj = new JSONObject();
			  itemObj.put("id", itemId);
			  for (SaleCustomFormItemExtend extend : itemList) {
				  itemObj.put(extend.getFieldName(), extend.getFieldValue());
			  }
			  itemArray.add(itemObj);
		  }
		  // The group name is used directly as a key on the head, so a group named like a head
		  // field replaces that field.
		  headObj.put(itemGroup, itemArray);
	  }

	   List<SaleCustomFormAttachment> saleCustomFormAttachment = saleCustomFormAttachmentService.selectByMainId(id);

		// Attachments are added as entity objects under attachmentList, not flattened the way the
		// extend fields are.
		headObj.put("attachmentList", saleCustomFormAttachment);


      return Result.ok(headObj);
   }


}
