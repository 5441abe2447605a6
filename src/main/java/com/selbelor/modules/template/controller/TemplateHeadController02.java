/*
 * Exposes the business template REST endpoints. The batch endpoint loads every non-deleted
 * template whose els_account is 100000 and assembles each one with its groups, header fields and
 * item fields. For supplier master data it also merges in the default enterprise template, then
 * marks computed item fields and writes a generated JS file per template. After that it flags the
 * generated templates and clears their cache keys. The other endpoints edit, delete, upgrade,
 * import or export templates and read a template or its child rows, leaving persistence to the
 * injected services. Several methods look up the default template with the same filter (business
 * type, els_account 100000, is_default_type 1) and always use the first row found.
 */
package com.selbelor.modules.template.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.ListColumnQueryBuilder;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.enumerate.TemplateStatusEnum;
import com.selbelor.modules.template.service.TemplateConfigHeadService;
import com.selbelor.modules.template.service.TemplateConfigItemService;
import com.selbelor.modules.template.service.TemplateGroupService;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.modules.template.util.ConfigPageGeneJsUtil;
import com.selbelor.modules.template.vo.TemplateHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: 业务模板配置表
 */
@RestController
@RequestMapping("/template/templateHead02")
@Api(tags="业务模板配置")
public class TemplateHeadController02 extends BaseController<TemplateHead, TemplateHeadService> {

	/**
	 * Used to log per-template generation failures in the batch endpoint and JSON import errors.
	 */
	private static final Logger log = LoggerFactory.getLogger(TemplateHeadController02.class);

	@Autowired
	private TemplateHeadService templateHeadService;
	@Autowired
	private TemplateGroupService templateGroupService;
	@Autowired
	private TemplateConfigHeadService templateConfigHeadService;
	@Autowired
	private TemplateConfigItemService templateConfigItemService;
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private RedisUtil redisUtil;

	@Resource(name = "fileStoreSignServiceImpl")
	private FileStoreSignService fileStoreSignServiceImpl;

	/**
	 * Root directory for the batch endpoint's output, which it writes under
	 * <uploadpath>/js/<tenant>.
	 */
	@Value("${els.path.upload}")
	private String uploadpath;
	private String fileServerType = "local";

	/**
	 * Generates front-end JS for every active template in one pass; a failure on one template is
	 * logged and skipped, and the request fails only when none succeed.
	 */
	@AutoLog(value = "业务模板-批量生成配置")
	@ApiOperation(value="批量生成配置", notes="批量生成配置")
	@GetMapping(value = "/noToken/batchGenerateConfigTest")
	@RequiresPermissions("template#templateHead:edit")
	public Result<?> batchGenerateConfigTest() {
		//查询要生成的模板
		QueryWrapper<TemplateHead> templateHeadQueryWrapper = new QueryWrapper<>();
		// Column values are compared as strings, so only rows with els_account "100000" and
		// is_deleted "0" are selected.
		templateHeadQueryWrapper.eq("els_account","100000");
		templateHeadQueryWrapper.eq("is_deleted","0");
		List<TemplateHead> list = templateHeadService.list(templateHeadQueryWrapper);
		List<String> templateIds = list.stream().map(p -> p.getId()).collect(Collectors.toList());
		// The matched rows are reloaded by id, and the resulting list is then split into cancelled
		// and active templates.
		List<TemplateHead> templateHeadList = templateHeadService.listByIds(templateIds);
		// Cancelled templates are dropped from generation, but their numbers are kept for the
		// messages. Example: A (cancelled), B and C give newTemplateIds [B, C] and cancelNumber
		// "A".
		List<TemplateHead> cancelList = templateHeadList.stream().filter(x -> TemplateStatusEnum.CANCEL.getValue().equals(x.getTemplateStatus())).collect(Collectors.toList());
		templateHeadList.removeAll(cancelList);
		List<String> newTemplateIds = templateHeadList.stream().map(BaseEntity::getId).collect(Collectors.toList());
		String cancelNumber = cancelList.stream().map(TemplateHead::getTemplateNumber).collect(Collectors.joining(","));
		// Also reached when no template matched at all; cancelNumber is then empty, so the error
		// shows only the translated text.
		if (CollUtil.isEmpty(newTemplateIds)) {
			throw new ELSBootException(cancelNumber + I18nUtil.translate("i18n_alert_IrIOkur_28cc9928", "模板已经作废了"));
		}

		//根据模板id批量查出分组信息
		Map<String, List<TemplateGroup>> templateGroupMap =
				ListColumnQueryBuilder.batchQueryByColumnListToMap(newTemplateIds,
						Function.identity(),
						TemplateGroup::getHeadId,
						wrapper -> templateGroupService.list(wrapper),
						null,
						Lists.newArrayList(
								ListColumnQueryBuilder.SortColumn.builder(TemplateGroup::getSortOrder, false)));
		//根据模板id集合获取字段信息
		Map<String, List<TemplateConfigHead>> templateConfigHeadMap =
				ListColumnQueryBuilder.batchQueryByColumnListToMap(newTemplateIds,
						Function.identity(),
						TemplateConfigHead::getHeadId,
						wrapper -> templateConfigHeadService.list(wrapper),
						null,
						Lists.newArrayList(
								ListColumnQueryBuilder.SortColumn.builder(TemplateConfigHead::getSortOrder, false)));
		//根据模板id结合获取item字段信息
		Map<String, List<TemplateConfigItem>> templateConfigItemMap =
				ListColumnQueryBuilder.batchQueryByColumnListToMap(newTemplateIds,
						Function.identity(),
						TemplateConfigItem::getHeadId,
						wrapper -> templateConfigItemService.list(wrapper),
						null,
						Lists.newArrayList(
								ListColumnQueryBuilder.SortColumn.builder(TemplateConfigItem::getSortOrder, false)));

		// The default enterprise template is queried once here, before the loop, so
		// supplierMasterDataTemplateDealOnBatch can reuse the result for every supplier master
		// data template without querying again.
		QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("business_type","enterprise");
		queryWrapper.eq("els_account","100000");
		queryWrapper.eq("is_default_type","1");

		List<TemplateHead> headList = templateHeadService.list(queryWrapper);

		//成功生成列表
		List<String> successIds = Lists.newArrayList();
		// Cache keys are collected only for templates whose JS was written, and they are deleted
		// together after the status update.
		List<String> cacheKeys = Lists.newArrayList();
		for (TemplateHead templateHead : templateHeadList) {
			TemplateHeadVO headVO = new TemplateHeadVO();
			// Copies the head's matching bean properties into the VO. The three child lists are
			// then attached from the batch-loaded maps.
			BeanUtils.copyProperties(templateHead, headVO);
			//设置四张表数据
			headVO.setTemplateConfigHeadList(ObjectUtil.defaultIfNull(templateConfigHeadMap.get(templateHead.getId()), Lists.newArrayList()));
			// A template with no rows in a child table gets an empty list instead of null, so the
			// loops below and the JS generator never see null.
			headVO.setTemplateConfigItemList(ObjectUtil.defaultIfNull(templateConfigItemMap.get(templateHead.getId()), Lists.newArrayList()));
			headVO.setTemplateGroupList(ObjectUtil.defaultIfNull(templateGroupMap.get(templateHead.getId()), Lists.newArrayList()));
			//供应商主数据单独处理
			if ("supplierMasterData".equals(headVO.getBusinessType())){
				List<TemplateGroup> supplierMasterDataTemplateGroupList = headVO.getTemplateGroupList();
				// Both conditions test the same thing, so this branch runs whenever the group list
				// is non-empty.
				if (!supplierMasterDataTemplateGroupList.isEmpty()&& supplierMasterDataTemplateGroupList.size()>0){
					// Set to true when any group has code enterpriseForm, which means the
					// enterprise section is already present and must not be added again.
					Boolean trag = false;
					for (TemplateGroup group:supplierMasterDataTemplateGroupList
					) {
						if ("enterpriseForm".equals(group.getGroupCode())){
							trag = true;
							break;
						}
					}
					if (!trag){
						this.supplierMasterDataTemplateDealOnBatch(headList,headVO);
					}
				}else {
					this.supplierMasterDataTemplateDealOnBatch(headList,headVO);
				}
				//追加特殊的不可编辑字段
				for (TemplateConfigHead templateConfigHead : headVO.getTemplateConfigHeadList()) {
					if ("enterpriseForm".equals(templateConfigHead.getGroupCode())) {
						if ("elsAccount".equals(templateConfigHead.getFieldName())) {
							templateConfigHead.setFieldName("toElsAccount");
						}
						templateConfigHead.setPurchaseEdit("0");
						templateConfigHead.setSaleEdit("0");
					}
				}
			}
			// Must run before generatorJs so the generated JS sees the compute flags on items used
			// in formulas.
			this.setCompute(headVO.getTemplateConfigItemList());

			// Output is separated per tenant. Example: uploadpath "/data" with tenant t1 gives
			// /data/js/t1 on a Unix separator.
			String savePathDir = uploadpath + File.separator + "js" + File.separator + TenantContext.getTenant();
			// Any exception from generation is caught here, so the loop goes on with the next
			// template and this id is left out of successIds.
			try {
				ConfigPageGeneJsUtil.generatorJs(savePathDir,headVO);
				successIds.add(headVO.getId());
				// Key format is srm:template:<tenantId>:<templateNumber>:<templateVersion>.
				// Example: tenant t1, number T01, version 2 gives "srm:template:t1:T01:2".
				StringBuilder redisKey = new StringBuilder("srm:template:").append(getTenantId()).append(":")
						.append(headVO.getTemplateNumber()).append(":").append(headVO.getTemplateVersion());
				cacheKeys.add(redisKey.toString());
			} catch (Exception e) {
				log.error(":::业务模板生成异常,id:{}===>{}", headVO.getId(),e.getMessage());
			}
		}

		// Thrown only when every active template failed to generate; if any succeeded, the
		// failures appear only in the log.
		if (CollUtil.isEmpty(successIds)) {
			throw new ELSBootException(cancelNumber + I18nUtil.translate("i18n_alert_IrbLKm_32d4d23", "模板生成失败!"));
		}
		// A single UPDATE sets the generated status on exactly the ids that produced a JS file.
		LambdaUpdateWrapper<TemplateHead> updateWrapper = Wrappers.lambdaUpdate();
		updateWrapper.set(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue())
				.in(BaseEntity::getId, successIds);
		templateHeadService.update(updateWrapper);

		// Runs after the status update, so later reads of these templates rebuild their cached
		// entries.
		redisUtil.del(cacheKeys.toArray(new String[0]));

		String msg = "批量生成配置成功";
		// On success the message still lists any cancelled template numbers that were skipped.
		if (StrUtil.isNotEmpty(cancelNumber)) {
			msg += "，其中" + cancelNumber + "已经作废";
		}

		return Result.ok(msg);
	}

	/**
	 * 供应商主数据模版合并处理
	 *
	 * @param headVO
	 */
	public void supplierMasterDataTemplateDeal(@RequestBody TemplateHeadVO headVO) {

		// Queries the default enterprise template itself and puts its groups and header fields in
		// front of the target's own lists. When no default template exists, headVO is left
		// unchanged.
		QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("business_type","enterprise");
		queryWrapper.eq("els_account","100000");
		queryWrapper.eq("is_default_type","1");
		List<TemplateHead> headList = templateHeadService.list(queryWrapper);
		if (!headList.isEmpty()){
			String id = headList.get(0).getId();
			// The target's groups are appended straight onto the list returned by the service,
			// whereas the batch variant wraps that list in a new ArrayList first.
			List<TemplateGroup> templateGroupList = templateGroupService.selectByMainId(id);
			templateGroupList.addAll(headVO.getTemplateGroupList());
			headVO.setTemplateGroupList(templateGroupList);
			List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadService.selectByMainId(id);
			for (TemplateConfigHead templateConfigHead : templateConfigHeadList){
				// Only the fields taken from the default template are made read-only and renamed
				// here. The target's own fields are appended afterwards and keep their flags.
				if (templateConfigHead.getFieldName().equals("elsAccount")){
					templateConfigHead.setFieldName("toElsAccount");
				}
				templateConfigHead.setPurchaseEdit("0");
				templateConfigHead.setSaleEdit("0");
			}
			//追加特殊的不可编辑字段
			templateConfigHeadList.addAll(headVO.getTemplateConfigHeadList());
			// Final order is the default template's fields first, followed by the target's
			// original fields.
			headVO.setTemplateConfigHeadList(templateConfigHeadList);
		}
	}

	//批量生成时循环调用此方法

	/**
	 * 供应商主数据模版合并处理
	 *
	 * @param headVO
	 */
	public void supplierMasterDataTemplateDealOnBatch(List<TemplateHead> headList,TemplateHeadVO headVO) {

		// Takes the default-template list already queried by the caller, so a batch makes one
		// query in total; only the first row's id is used, and an empty list leaves headVO
		// unchanged.
		if (!headList.isEmpty()){
			String id = headList.get(0).getId();
			// Copied into a new ArrayList, so appending the target's groups builds a separate list
			// and the default groups come first.
			List<TemplateGroup> templateGroupList = Lists.newArrayList(templateGroupService.selectByMainId(id));
			templateGroupList.addAll(headVO.getTemplateGroupList());
			headVO.setTemplateGroupList(templateGroupList);
			List<TemplateConfigHead> templateConfigHeadList = Lists.newArrayList(templateConfigHeadService.selectByMainId(id));
			// The same rules as the single-template variant: default fields become read-only for
			// both sides, and elsAccount becomes toElsAccount.
			for (TemplateConfigHead templateConfigHead : templateConfigHeadList){
				if (templateConfigHead.getFieldName().equals("elsAccount")){
					templateConfigHead.setFieldName("toElsAccount");
				}
				templateConfigHead.setPurchaseEdit("0");
				templateConfigHead.setSaleEdit("0");
			}
			//追加特殊的不可编辑字段
			templateConfigHeadList.addAll(headVO.getTemplateConfigHeadList());
			headVO.setTemplateConfigHeadList(templateConfigHeadList);
		}
	}

    /**
     * 处理是否计算字段
     *
     * @param itemList
     */
    private void setCompute(List<TemplateConfigItem> itemList) {
        // A null or empty list is left unchanged.
        if (CollectionUtil.isNotEmpty(itemList)) {
            // Only items with a non-blank formula are scanned for references.
            List<TemplateConfigItem> formulaList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getFormula())).collect(Collectors.toList());
            Map<String, Boolean> computeMap = new HashMap<>();
            for (TemplateConfigItem item : formulaList) {
                // Each ${name} in the formula records name as computed. Example: "${price}*${qty}"
                // puts price and qty into computeMap.
                Matcher matcher = pattern.matcher(item.getFormula());
                while (matcher.find()) {
                    computeMap.put(matcher.group(1), true);
                }
            }

            // Items whose fieldName was referenced by some formula get compute "1"; the others
            // keep their current value and are never reset to "0".
            for (TemplateConfigItem item : itemList) {
                // The null check keeps an absent key from being unboxed into a
                // NullPointerException.
                if (computeMap.get(item.getFieldName()) != null && computeMap.get(item.getFieldName())) {
                    item.setCompute("1");
                }
            }
        }
    }

    /**
     * Matches "${", one or more characters other than "}", then "}". Group 1 captures the name
     * between the braces, and setCompute is its only user.
     */
    private Pattern pattern = Pattern.compile("\\$\\{([^}]+)}");

    /**
     * 升级版本
     *
     * @param id
     * @return
     */
    @AutoLog(value = "业务模板-升级版本")
    @ApiOperation(value = "升级版本", notes = "升级版本")
    @GetMapping(value = "/upgradeVersion")
    @RequiresPermissions("template#templateHead:upgradeVersion")
    public Result<?> upgradeVersion(@RequestParam(name = "id") String id) {
        // The service performs the whole version upgrade; the controller only returns the base
        // class's standard success result.
        templateHeadService.upgradeVersion(id);
        return commonSuccessResult(3);
    }

	/**
	 *   编辑
	 *
	 * @param templateHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "业务模板-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("template#templateHead:edit")
	public Result<?> edit(@RequestBody TemplateHeadVO templateHeadPage) {
		// Only the head's own properties are copied into the entity. The group, header-field and
		// item lists go to updateMain as separate arguments.
		TemplateHead templateHead = new TemplateHead();
		BeanUtils.copyProperties(templateHeadPage, templateHead);
		templateHeadService.updateMain(templateHead, templateHeadPage.getTemplateGroupList(), templateHeadPage.getTemplateConfigHeadList(),templateHeadPage.getTemplateConfigItemList());
		// Returns the entity built from the request, not the VO that carried the child lists.
		return Result.ok(templateHead);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "业务模板-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("template#templateHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// The service handles removal of the head and its related rows.
		templateHeadService.delMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("template#templateHead:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Builds the full template view: the head, its groups, header fields and item fields by
		// head id, and attachments fetched through the RPC service.
		TemplateHead templateHead = templateHeadService.getById(id);
		TemplateHeadVO templateHeadVO = new TemplateHeadVO();
		BeanUtils.copyProperties(templateHead, templateHeadVO);

		List<TemplateGroup> templateGroupList = templateGroupService.selectByMainId(id);
		templateHeadVO.setTemplateGroupList(templateGroupList);
		List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadService.selectByMainId(id);
		templateHeadVO.setTemplateConfigHeadList(templateConfigHeadList);
		List<TemplateConfigItem> templateConfigItemList = templateConfigItemService.selectByMainId(id);
		templateHeadVO.setTemplateConfigItemList(templateConfigItemList);
		List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		templateHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
		return Result.ok(templateHeadVO);
	}

    /**
     * 导出json模板
     *
     * @param request
     * @param response
     */
    @AutoLog(value = "业务模板-导出")
    @GetMapping(value = "/exportJson")
    @RequiresPermissions("template#templateHead:exportJson")
    public Result<?> exportJson(TemplateHead templateHead, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The service writes the JSON export to the response; the Result is returned after it
        // finishes.
        this.templateHeadService.exportJson(templateHead, request, response);
        return Result.ok("导出成功");
    }

    /**
     * 导入json模板
     *
     * @param request
     */
    @AutoLog(value = "业务模板-导入")
    @PostMapping(value = "/importJson")
    @RequiresPermissions("template#templateHead:importJson")
    public Result<?> importJson(HttpServletRequest request) {
        // Expects a multipart request with a part named "file" that holds a JSON array of
        // templates. Any failure, including a non-multipart request or a missing part, falls
        // through to the catch block.
        try {
            MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
            Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
            MultipartFile file = fileMap.get("file");

            InputStream inputStream = file.getInputStream();
            Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            StringBuffer stringBuffer = new StringBuffer();
            int ch;
            // Decodes the upload as UTF-8 and reads it one character at a time until end of
            // stream.
            while ((ch = reader.read()) != -1) {
                stringBuffer.append((char) ch);
            }
            reader.close();
            int length = stringBuffer.length();
            // An empty file is rejected before any JSON parsing is attempted.
            if (length == 0) {
                return Result.error(I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空!"));
            } else {
                String jsonString = stringBuffer.toString();
                // An empty JSON array is also rejected with the same message, so the import
                // service always receives at least one template.
                List<TemplateHeadVO> headVOList = JSON.parseArray(jsonString, TemplateHeadVO.class);
                if (headVOList.isEmpty()) {
                    return Result.error(I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空!"));
                }
                templateHeadService.importJson(headVOList);
            }
        } catch (Exception e) {
            // Every exception, parse errors included, is logged with its stack trace and reported
            // to the caller as a file format error.
            log.error("导入Json数据文件失败：" + e.getMessage(), e);
            return Result.error(I18nUtil.translate("i18n_alert_importJson_errorText", "文件格式有误或者文件的json数据压缩有误，json转义失败!"));
        }
        return Result.ok();
    }

	/**
	 * 通过业务编码查询100000号配置系统级信息
	 *
	 * @param businessType
	 * @return
	 */
	@ApiOperation(value="通过业务编码查询100000号配置系统级信息", notes="通过业务编码查询100000号配置系统级信息")
	@GetMapping(value = "/querySysByBusinessType")
	@RequiresPermissions("template#templateHead:add")
	public Result<?> querySysByBusinessType(@RequestParam(name="businessType") String businessType) {
		// Looks up the default template for the given business type, filtered by els_account
		// 100000 and is_default_type 1.
		QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("business_type",businessType);
		queryWrapper.eq("els_account","100000");
		queryWrapper.eq("is_default_type","1");
		List<TemplateHead> headList = templateHeadService.list(queryWrapper);
		if (headList.isEmpty()){
			throw new ELSBootException(
					I18nUtil.translate("i18n_alert_LYuWWWWWWERAcWWWWWWWjWF_504c6e16", "未找到100000配置类型：[${0}]的数据",
							new String[]{businessType}));
		}

		// The first matching row is reloaded by id and copied into the VO.
		String id = headList.get(0).getId();
		TemplateHead templateHead = templateHeadService.getById(id);
		TemplateHeadVO templateHeadVO = new TemplateHeadVO();
		BeanUtils.copyProperties(templateHead, templateHeadVO);

		List<TemplateGroup> templateGroupList = templateGroupService.selectByMainId(id);
		templateHeadVO.setTemplateGroupList(templateGroupList);
		List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadService.selectByMainId(id);
		// Only rows with sys "1" are returned. When the service returns an empty list, the VO's
		// header-field list is never set.
		if (!templateConfigHeadList.isEmpty()) {
			List<TemplateConfigHead> configHeadList = templateConfigHeadList.parallelStream().filter(vo -> ("1").equals(vo.getSys())).collect(Collectors.toList());
			templateHeadVO.setTemplateConfigHeadList(configHeadList);
		}
		List<TemplateConfigItem> templateConfigItemList = templateConfigItemService.selectByMainId(id);
		if (!templateConfigItemList.isEmpty()) {
			// Items get the same sys "1" filter as the header fields.
			List<TemplateConfigItem> configItemList = templateConfigItemList.parallelStream().filter(vo -> ("1").equals(vo.getSys())).collect(Collectors.toList());
			templateHeadVO.setTemplateConfigItemList(configItemList);
		}
		return Result.ok(templateHeadVO);
	}

	/**
	 * 通过业务编码查询100000号配置表头字段（除系统级字段外）
	 *
	 * @param businessType
	 * @return
	 */
	@ApiOperation(value="通过业务编码查询100000号配置表头字段（除系统级字段外）", notes="通过业务编码查询100000号配置表头字段（除系统级字段外）")
	@GetMapping(value = "/queryHeadFieldsByBusinessType")
	@RequiresPermissions("template#templateHead:base")
	public Result<?> queryHeadFieldsByBusinessType(@RequestParam(name="businessType") String businessType) {
		// Same default-template lookup as querySysByBusinessType, but only header fields are
		// attached.
		QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("business_type",businessType);
		queryWrapper.eq("is_default_type","1");
		queryWrapper.eq("els_account","100000");
		List<TemplateHead> headList = templateHeadService.list(queryWrapper);
		if (headList.isEmpty()){
			throw new ELSBootException(
					I18nUtil.translate("i18n_alert_LYuWWWWWWERAcWWWWWWWjWF_504c6e16", "未找到100000配置类型：[${0}],模板名为：标准类型的配置",
							new String[]{businessType}));
		}

		String id = headList.get(0).getId();
		TemplateHead templateHead = templateHeadService.getById(id);
		TemplateHeadVO templateHeadVO = new TemplateHeadVO();
		BeanUtils.copyProperties(templateHead, templateHeadVO);
		List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadService.selectByMainId(id);
		if (!templateConfigHeadList.isEmpty()) {
			// This is the inverse of the sys filter above: rows whose sys is anything but "1",
			// null included, are kept.
			List<TemplateConfigHead> configHeadList = templateConfigHeadList.parallelStream().filter(vo -> !("1").equals(vo.getSys())).collect(Collectors.toList());
			templateHeadVO.setTemplateConfigHeadList(configHeadList);
		}
		return Result.ok(templateHeadVO);
	}

	/**
	 * 通过业务编码查询100000号配置表行字段（除系统级字段外）
	 *
	 * @param businessType
	 * @return
	 */
	@ApiOperation(value="通过业务编码查询100000号配置表行字段（除系统级字段外）", notes="通过业务编码查询100000号配置表行字段（除系统级字段外）")
	@GetMapping(value = "/queryItemFieldsByBusinessType")
	@RequiresPermissions("template#templateHead:base")
	public Result<?> queryItemFieldsByBusinessType(@RequestParam(name="businessType") String businessType) {
		// Same default-template lookup, but here all item rows are attached with no sys filter.
		QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("business_type",businessType);
		queryWrapper.eq("is_default_type","1");
		queryWrapper.eq("els_account","100000");
		List<TemplateHead> headList = templateHeadService.list(queryWrapper);
		if (headList.isEmpty()){
			throw new ELSBootException(
					I18nUtil.translate("", "未找到100000配置类型：[${0}],模板名为：标准类型的配置", new String[]{businessType}));
		}
		String id = headList.get(0).getId();
		TemplateHead templateHead = templateHeadService.getById(id);
		TemplateHeadVO templateHeadVO = new TemplateHeadVO();
		BeanUtils.copyProperties(templateHead, templateHeadVO);
		List<TemplateConfigItem> templateConfigItemList = templateConfigItemService.selectByMainId(id);
		templateHeadVO.setTemplateConfigItemList(templateConfigItemList);
		return Result.ok(templateHeadVO);
	}

	/**
	 * 通过业务模板配置id查询业务模板分组
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过业务模板配置id查询业务模板分组", notes="通过业务模板配置id查询业务模板分组")
	@GetMapping(value = "/queryTemplateGroupByMainId")
	@RequiresPermissions("template#templateHead:base")
	public Result<?> queryTemplateGroupListByMainId(@RequestParam(name="id") String id) {
		// Returns the raw group rows for the given head id, exactly as the service returns them.
		List<TemplateGroup> templateGroupList = templateGroupService.selectByMainId(id);
		return Result.ok(templateGroupList);
	}

	/**
	 * 通过业务模板配置id查询业务模板配置信息表
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过业务模板配置id查询业务模板配置信息表", notes="通过业务模板配置id查询业务模板配置信息表")
	@GetMapping(value = "/queryTemplateConfigHeadByMainId")
	@RequiresPermissions("template#templateHead:base")
	public Result<?> queryTemplateConfigHeadListByMainId(@RequestParam(name="id") String id) {
		// Returns the raw header-field rows for the given head id.
		List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadService.selectByMainId(id);
		return Result.ok(templateConfigHeadList);
	}

	/**
	 * 通过业务模板配置id查询业务模板配置行信息表
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过业务模板配置id查询业务模板配置行信息表", notes="通过业务模板配置id查询业务模板配置行信息表")
	@GetMapping(value = "/queryTemplateConfigItemByMainId")
	@RequiresPermissions("template#templateHead:base")
	public Result<?> queryTemplateConfigItemListByMainId(@RequestParam(name="id") String id) {
		// Returns the raw item-field rows for the given head id.
		List<TemplateConfigItem> templateConfigItemList = templateConfigItemService.selectByMainId(id);
		return Result.ok(templateConfigItemList);
	}


	/**
	 * All the work is done by the service's addTempleI18nKey; the endpoint then returns the base
	 * class's standard success result.
	 */
	@GetMapping(value = "/addTempleI18nKey")
	@RequiresPermissions("template#templateHead:addTempleI18nKey")
	public Result<?> addTempleI18nKey(){
		templateHeadService.addTempleI18nKey();
		return commonSuccessResult(3);
	}

}
