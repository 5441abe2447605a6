/*
 * Serves REST endpoints for an agency-library head record and its child lists: extend, contacts,
 * address, bank and org info. Writes receive one flat VO and split it into a head entity and a
 * single extend-info entity. Both, together with the VO's other child lists, go to the head
 * service's saveMain or updateMain. Reads rebuild the same flat VO from the head and from each
 * child service's selectByMainId lookup. Deleting, freezing, publishing and the enterprise lookup
 * are passed entirely to the head service.
 */
package com.selbelor.modules.tender.library.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.tender.library.entity.TenderAddressInfo;
import com.selbelor.modules.tender.library.entity.TenderBankInfo;
import com.selbelor.modules.tender.library.entity.TenderContactsInfo;
import com.selbelor.modules.tender.library.entity.TenderExtendInfo;
import com.selbelor.modules.tender.library.entity.TenderLibraryHead;
import com.selbelor.modules.tender.library.entity.TenderOrgInfo;
import com.selbelor.modules.tender.library.service.TenderAddressInfoService;
import com.selbelor.modules.tender.library.service.TenderBankInfoService;
import com.selbelor.modules.tender.library.service.TenderContactsInfoService;
import com.selbelor.modules.tender.library.service.TenderExtendInfoService;
import com.selbelor.modules.tender.library.service.TenderLibraryHeadService;
import com.selbelor.modules.tender.library.service.TenderOrgInfoService;
import com.selbelor.modules.tender.library.vo.TenderLibraryHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tender/tenderLibraryHead")
@Api(tags="代理机构库-企业基本信息")
public class TenderLibraryHeadController extends BaseController<TenderLibraryHead, TenderLibraryHeadService> {

	private static final Logger log = LoggerFactory.getLogger(TenderLibraryHeadController.class);

	@Autowired
	private TenderLibraryHeadService tenderLibraryHeadService;
	/**
	 * The child services are only used by the read endpoints; every write goes through the head
	 * service.
	 */
	@Autowired
	private TenderExtendInfoService tenderExtendInfoService;
	@Autowired
	private TenderContactsInfoService tenderContactsInfoService;
	@Autowired
	private TenderAddressInfoService tenderAddressInfoService;
	@Autowired
	private TenderBankInfoService tenderBankInfoService;
	@Autowired
	private TenderOrgInfoService tenderOrgInfoService;


	/**
	 * 分页列表查询
	 * @param tenderLibraryHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(TenderLibraryHead tenderLibraryHead,
									@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
									@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
									HttpServletRequest req) {
		// The filter is built from both the bound entity and the raw request parameters. pageNo
		// and pageSize default to 1 and 10, so a bare /list call asks for the first ten rows.
		QueryWrapper<TenderLibraryHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderLibraryHead, req.getParameterMap());
		Page<TenderLibraryHead> page = new Page<TenderLibraryHead>(pageNo, pageSize);
		IPage<TenderLibraryHead> pageList = tenderLibraryHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	/**
	 *   添加
	 * @param tenderLibraryHeadPage
	 * @return
	 */
	@AutoLog(busModule = "代理机构库-企业基本信息", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody TenderLibraryHeadVO tenderLibraryHeadPage) {
		// Head fields are copied by matching property name, and VO properties the head lacks are
		// ignored.
		TenderLibraryHead tenderLibraryHead = new TenderLibraryHead();
		BeanUtils.copyProperties(tenderLibraryHeadPage, tenderLibraryHead);
		// This is set after the copy so the value from toElsAccount wins over anything the copy
		// wrote.
		tenderLibraryHead.setAgencyElsAccount(tenderLibraryHeadPage.getToElsAccount());
		// Extend info is not sent as a list; its fields travel flat on the VO and are copied out
		// into one entity.
		TenderExtendInfo tenderExtendInfo = new TenderExtendInfo();
		BeanUtils.copyProperties(tenderLibraryHeadPage, tenderExtendInfo);
		List<TenderExtendInfo> objects = new ArrayList<>();
		objects.add(tenderExtendInfo);
		// Any extend list the client sent is replaced, so saveMain always receives exactly one
		// extend record.
		tenderLibraryHeadPage.setTenderExtendInfoList(objects);

        // The argument order is head, extend, contacts, address, bank, org; the last four lists
        // are passed on as the client sent them.
        tenderLibraryHeadService.saveMain(tenderLibraryHead, tenderLibraryHeadPage.getTenderExtendInfoList(),tenderLibraryHeadPage.getSupplierContactsInfoList(),tenderLibraryHeadPage.getSupplierAddressInfoList(),tenderLibraryHeadPage.getSupplierBankInfoList(),tenderLibraryHeadPage.getSupplierOrgInfoList());
		// Returns the same head instance that was handed to saveMain, so it carries whatever
		// saveMain changed on it.
		return Result.ok(tenderLibraryHead);
	}
	
	/**
	 *  编辑
	 * @param tenderLibraryHeadPage
	 * @return
	 */
	@AutoLog(busModule = "代理机构库-企业基本信息", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody TenderLibraryHeadVO tenderLibraryHeadPage) {
		// Splits the VO the same way as add, so edit also discards any client extend list in
		// favour of one record built from the flat fields.
		TenderLibraryHead tenderLibraryHead = new TenderLibraryHead();
		BeanUtils.copyProperties(tenderLibraryHeadPage, tenderLibraryHead);
		tenderLibraryHead.setAgencyElsAccount(tenderLibraryHeadPage.getToElsAccount());
		TenderExtendInfo tenderExtendInfo = new TenderExtendInfo();
		BeanUtils.copyProperties(tenderLibraryHeadPage, tenderExtendInfo);
		List<TenderExtendInfo> objects = new ArrayList<>();
		objects.add(tenderExtendInfo);
		tenderLibraryHeadPage.setTenderExtendInfoList(objects);

        // updateMain takes the same argument order as saveMain.
        tenderLibraryHeadService.updateMain(tenderLibraryHead, tenderLibraryHeadPage.getTenderExtendInfoList(),tenderLibraryHeadPage.getSupplierContactsInfoList(),tenderLibraryHeadPage.getSupplierAddressInfoList(),tenderLibraryHeadPage.getSupplierBankInfoList(),tenderLibraryHeadPage.getSupplierOrgInfoList());
        return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "代理机构库-企业基本信息", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// Removing the head and any related child rows is left to deleteMain; the controller does
		// no checks of its own on the id.
		tenderLibraryHeadService.deleteMain(id);
        return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "代理机构库-企业基本信息", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
        // Ids arrive comma-separated. "a,b," splits to [a, b] because trailing empty strings are
        // dropped, but "a,,b" keeps an empty id in the middle.
        tenderLibraryHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// The head is read first but copied into the VO last.
		TenderLibraryHead tenderLibraryHead = tenderLibraryHeadService.getById(id);
		TenderLibraryHeadVO tenderLibraryHeadVO = new TenderLibraryHeadVO();
		// 扩展数据信息
		List<TenderExtendInfo> tenderExtendInfoList = tenderExtendInfoService.selectByMainId(id);
		// Only the first extend record is used; with none, the VO's extend fields stay unset.
		if (tenderExtendInfoList != null && tenderExtendInfoList.size() > 0 && !tenderExtendInfoList.isEmpty()){
			BeanUtils.copyProperties(tenderExtendInfoList.get(0),tenderLibraryHeadVO);
		}
		// Because this copy comes after the extend copy, any property name the two share ends up
		// with the head's value.
		BeanUtils.copyProperties(tenderLibraryHead,tenderLibraryHeadVO);
		// 联系人信息
		List<TenderContactsInfo> tenderContactsInfoList = tenderContactsInfoService.selectByMainId(id);
		// Each child list is fetched by the head id and attached through the same Supplier-named
		// properties that add and edit read, so a queryById result can be sent back to edit.
		tenderLibraryHeadVO.setSupplierContactsInfoList(tenderContactsInfoList);
		// 地址信息
		List<TenderAddressInfo> tenderAddressInfoList = tenderAddressInfoService.selectByMainId(id);
		tenderLibraryHeadVO.setSupplierAddressInfoList(tenderAddressInfoList);
		// 银行信息
		List<TenderBankInfo> tenderBankInfoList = tenderBankInfoService.selectByMainId(id);
		tenderLibraryHeadVO.setSupplierBankInfoList(tenderBankInfoList);
		// 组织信息
		List<TenderOrgInfo> tenderOrgInfoList = tenderOrgInfoService.selectByMainId(id);
		tenderLibraryHeadVO.setSupplierOrgInfoList(tenderOrgInfoList);
        return Result.ok(tenderLibraryHeadVO);
	}

	/**
	 * 通过id查询代理机构库-拓展信息
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过代理机构库-企业基本信息id查询代理机构库-拓展信息", notes = "通过代理机构库-企业基本信息id查询代理机构库-拓展信息")
	@GetMapping(value = "/queryTenderExtendInfoByMainId")
	public Result<?> queryTenderExtendInfoListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Unlike queryById, this returns the whole extend list rather than only its first record.
		List<TenderExtendInfo> tenderExtendInfoList = tenderExtendInfoService.selectByMainId(id);
		return Result.ok(tenderExtendInfoList);
	}
	/**
	 * 通过id查询代理机构库-联系人
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过代理机构库-企业基本信息id查询代理机构库-联系人", notes = "通过代理机构库-企业基本信息id查询代理机构库-联系人")
	@GetMapping(value = "/queryTenderContactsInfoByMainId")
	public Result<?> queryTenderContactsInfoListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Returns the contacts list for the head id without loading the head itself.
		List<TenderContactsInfo> tenderContactsInfoList = tenderContactsInfoService.selectByMainId(id);
		return Result.ok(tenderContactsInfoList);
	}
	/**
	 * 通过id查询代理机构库-地址信息
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过代理机构库-企业基本信息id查询代理机构库-地址信息", notes = "通过代理机构库-企业基本信息id查询代理机构库-地址信息")
	@GetMapping(value = "/queryTenderAddressInfoByMainId")
	public Result<?> queryTenderAddressInfoListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Returns address rows by head id alone; an unknown id gives whatever the child service
		// returns for no match.
		List<TenderAddressInfo> tenderAddressInfoList = tenderAddressInfoService.selectByMainId(id);
		return Result.ok(tenderAddressInfoList);
	}
	/**
	 * 通过id查询代理机构库-银行信息
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过代理机构库-企业基本信息id查询代理机构库-银行信息", notes = "通过代理机构库-企业基本信息id查询代理机构库-银行信息")
	@GetMapping(value = "/queryTenderBankInfoByMainId")
	public Result<?> queryTenderBankInfoListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Returns bank rows by head id, the same list queryById attaches to the VO.
		List<TenderBankInfo> tenderBankInfoList = tenderBankInfoService.selectByMainId(id);
		return Result.ok(tenderBankInfoList);
	}
	/**
	 * 通过id查询代理机构库-组织信息
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过代理机构库-企业基本信息id查询代理机构库-组织信息", notes = "通过代理机构库-企业基本信息id查询代理机构库-组织信息")
	@GetMapping(value = "/queryTenderOrgInfoByMainId")
	public Result<?> queryTenderOrgInfoListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Returns org rows by head id, the same list queryById attaches to the VO.
		List<TenderOrgInfo> tenderOrgInfoList = tenderOrgInfoService.selectByMainId(id);
		return Result.ok(tenderOrgInfoList);
	}

	/**
	 * 通过企业名称调用天眼查获取企业信息
	 *
	 * @param head
	 * @return
	 */
	@ApiOperation(value = "通过企业名称调用天眼查获取企业信息", notes = "通过企业名称调用天眼查获取企业信息")
	@GetMapping(value = "/queryEnterpriseInfo")
	public Result<?> queryEnterpriseInfo(TenderLibraryHead head) {
		// Query parameters are bound onto a head entity, and the service's Result is returned
		// unchanged, so the service decides the response shape.
		return tenderLibraryHeadService.queryEnterpriseInfo(head);
	}
	/**
	 * 代理机构库-冻结
	 */
	@AutoLog(busModule = "代理机构库 冻结", value = "冻结")
	@ApiOperation(value = "代理机构库-冻结", notes = "代理机构库-冻结")
	@PostMapping(value =  "/editDataStatus")
	public Result<?> editDataStatus(@RequestBody TenderLibraryHead tenderAgencyLibraryHead) {
		// This takes the head entity rather than the VO, so only head fields reach editDataStatus.
		tenderLibraryHeadService.editDataStatus(tenderAgencyLibraryHead);
		return commonSuccessResult(3);
	}

	/**
	 * 代理机构库-发布
	 */
	@AutoLog(busModule = "代理机构库-发布", value = "发布")
	@ApiOperation(value = "代理机构库-发布", notes = "代理机构库-发布")
	@PostMapping(value =  "/publish")
	public Result<?> publish(@RequestBody TenderLibraryHead tenderAgencyLibraryHead) {
		// The whole change is done by the service's publish, and success is reported with the same
		// code as edit and freeze.
		tenderLibraryHeadService.publish(tenderAgencyLibraryHead);
		return commonSuccessResult(3);
	}

}
