/*
 * Serves the HTTP endpoints for customer master records and the fourteen child tables keyed to
 * each record: contacts, bank, address, certificated and custom tables 1 to 10. The list and count
 * queries build conditions from request parameters and always add a filter on els_account equal to
 * the tenant held in TenantContext. Add, edit and delete pass the master record, and for edit its
 * child lists, to CustomerMasterDataService. queryById builds one CustomerMasterDataVO from the
 * enterprise profile, the master row and every child list. The other read endpoints return a
 * single child list, status tab counts, or an export view.
 */
package com.selbelor.modules.customers.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.customers.entity.CustomeBankInfo;
import com.selbelor.modules.customers.entity.CustomerAddressInfo;
import com.selbelor.modules.customers.entity.CustomerCertificatedInfo;
import com.selbelor.modules.customers.entity.CustomerContactsInfo;
import com.selbelor.modules.customers.entity.CustomerMasterCustom1;
import com.selbelor.modules.customers.entity.CustomerMasterCustom10;
import com.selbelor.modules.customers.entity.CustomerMasterCustom2;
import com.selbelor.modules.customers.entity.CustomerMasterCustom3;
import com.selbelor.modules.customers.entity.CustomerMasterCustom4;
import com.selbelor.modules.customers.entity.CustomerMasterCustom5;
import com.selbelor.modules.customers.entity.CustomerMasterCustom6;
import com.selbelor.modules.customers.entity.CustomerMasterCustom7;
import com.selbelor.modules.customers.entity.CustomerMasterCustom8;
import com.selbelor.modules.customers.entity.CustomerMasterCustom9;
import com.selbelor.modules.customers.entity.CustomerMasterData;
import com.selbelor.modules.customers.excel.CustomerMasterDataExportServiceImpl;
import com.selbelor.modules.customers.service.CustomeBankInfoService;
import com.selbelor.modules.customers.service.CustomerAddressInfoService;
import com.selbelor.modules.customers.service.CustomerCertificatedInfoService;
import com.selbelor.modules.customers.service.CustomerContactsInfoService;
import com.selbelor.modules.customers.service.CustomerMasterCustom10Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom1Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom2Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom3Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom4Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom5Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom6Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom7Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom8Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom9Service;
import com.selbelor.modules.customers.service.CustomerMasterDataService;
import com.selbelor.modules.customers.vo.CustomerMasterDataVO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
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
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 客户主数据
 */
@RestController
@RequestMapping("/customers/customerMasterData")
@Api(tags="客户主数据")
public class CustomerMasterDataController extends BaseController<CustomerMasterData, CustomerMasterDataService> {
	 private static final Logger log = LoggerFactory.getLogger(CustomerMasterDataController.class);
	 /**
	  * Used by every endpoint except queryTabsCount, which reads through the inherited service
	  * field instead.
	  */
	 @Autowired
	 private CustomerMasterDataService customerMasterDataService;
	 @Autowired
	 private CustomerContactsInfoService customerContactsInfoService;
	 @Autowired
	 private CustomeBankInfoService customeBankInfoService;
	 @Autowired
	 private CustomerAddressInfoService customerAddressInfoService;
	 @Autowired
	 private CustomerCertificatedInfoService customerCertificatedInfoService;
	 /**
	  * The ten custom-table services are used the same way as the contact, bank, address and
	  * certificated services: selectByMainId with the master record id, both in queryById and in
	  * the per-table endpoints.
	  */
	 @Autowired
	 private CustomerMasterCustom1Service customerMasterCustom1Service;
	 @Autowired
	 private CustomerMasterCustom2Service customerMasterCustom2Service;
	 @Autowired
	 private CustomerMasterCustom3Service customerMasterCustom3Service;
	 @Autowired
	 private CustomerMasterCustom4Service customerMasterCustom4Service;
	 @Autowired
	 private CustomerMasterCustom5Service customerMasterCustom5Service;
	 @Autowired
	 private CustomerMasterCustom6Service customerMasterCustom6Service;
	 @Autowired
	 private CustomerMasterCustom7Service customerMasterCustom7Service;
	 @Autowired
	 private CustomerMasterCustom8Service customerMasterCustom8Service;
	 @Autowired
	 private CustomerMasterCustom9Service customerMasterCustom9Service;
	 @Autowired
	 private CustomerMasterCustom10Service customerMasterCustom10Service;
	 /**
	  * Called only in queryById, to load the enterprise profile for the record's toElsAccount.
	  */
	 @Resource
	 private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;
	 /**
	  * Called only in queryTabsCount, to fetch the customerStatus dictionary items that become the
	  * status tabs.
	  */
	 @Resource
	 private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param customerMasterData
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("customers#customerMasterData:list")
	@PermissionDataView(businessType = "customersMasterData")
	public Result<?> queryPageList(CustomerMasterData customerMasterData,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator turns the bound entity and the raw request parameters into conditions, so
		// the client's filters and sorting arrive through the wrapper, not through explicit
		// arguments.
		QueryWrapper<CustomerMasterData> queryWrapper = QueryGenerator.initQueryWrapper(customerMasterData, req.getParameterMap());
		// The tenant condition is added after the generated ones and ANDed with them, so the page
		// only holds rows whose els_account matches the current tenant.
		queryWrapper.eq("els_account",TenantContext.getTenant());
		// MyBatis-Plus pages start at 1, and the defaults are 1 and 10; for example, pageNo=3 and
		// pageSize=10 asks for rows 21 to 30 of the filtered set.
		Page<CustomerMasterData> page = new Page<CustomerMasterData>(pageNo, pageSize);
		// The returned IPage carries the records and the total count, and Result.ok sends both to
		// the client.
		IPage<CustomerMasterData> pageList = customerMasterDataService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/*跨模块使用*/
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/otherModulelist")
	@RequiresPermissions("customers#customerMasterData:list")
	public Result<?> otherModulelist(CustomerMasterData customerMasterData,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the same query as queryPageList, with the same permission string and tenant
		// filter. The only difference is that this endpoint has no @PermissionDataView annotation.
		QueryWrapper<CustomerMasterData> queryWrapper = QueryGenerator.initQueryWrapper(customerMasterData, req.getParameterMap());
		queryWrapper.eq("els_account",TenantContext.getTenant());
		Page<CustomerMasterData> page = new Page<CustomerMasterData>(pageNo, pageSize);
		IPage<CustomerMasterData> pageList = customerMasterDataService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param customerMasterData
	 * @return
	 */
	@AutoLog(busModule = "客户主数据",value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("customers#customerMasterData:add")
	public Result<?> add(@RequestBody CustomerMasterData customerMasterData) {

		// Sends back the object that saveMain returns, not the request body. Fields that saveMain
		// fills in during the save therefore reach the client. The body here is a plain
		// CustomerMasterData, so no child lists are passed in on add.
		customerMasterData = customerMasterDataService.saveMain(customerMasterData);
		return Result.ok(customerMasterData);
	}

	/**
	 * 编辑
	 *
	 * @param customerMasterDataPage
	 * @return
	 */
	@AutoLog(busModule = "客户主数据",value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("customers#customerMasterData:edit")
	public Result<?> edit(@RequestBody CustomerMasterDataVO customerMasterDataPage) {
		// Spring's copyProperties copies every readable source property that has a writable target
		// property of the same name. The VO's child-list properties are left behind unless the
		// entity declares them too, which is why the lists are passed to updateMain separately
		// below.
		CustomerMasterData customerMasterData = new CustomerMasterData();
		BeanUtils.copyProperties(customerMasterDataPage, customerMasterData);
		// The arguments are positional: master, contacts, bank, address, certificated, then custom
		// 1 through 10. A new child table must be inserted at the matching position in
		// updateMain's parameter list.
		customerMasterDataService.updateMain(customerMasterData, customerMasterDataPage.getCustomerContactsInfoList(),
					customerMasterDataPage.getCustomeBankInfoList(), customerMasterDataPage.getCustomerAddressInfoList(),
					customerMasterDataPage.getCustomerCertificatedInfoList(), customerMasterDataPage.getCustomerMasterCustom1List(),
					customerMasterDataPage.getCustomerMasterCustom2List(), customerMasterDataPage.getCustomerMasterCustom3List(),
					customerMasterDataPage.getCustomerMasterCustom4List(), customerMasterDataPage.getCustomerMasterCustom5List(),
					customerMasterDataPage.getCustomerMasterCustom6List(), customerMasterDataPage.getCustomerMasterCustom7List(),
					customerMasterDataPage.getCustomerMasterCustom8List(), customerMasterDataPage.getCustomerMasterCustom9List(),
				customerMasterDataPage.getCustomerMasterCustom10List()
				);
		// Uses the same result code, 3, as updateBaseInfo.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "客户主数据",value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("customers#customerMasterData:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Removal of the record and of anything tied to it is left entirely to deleteMain. The
		// response code 4 is shared with deleteBatch.
		customerMasterDataService.deleteMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "客户主数据",value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("customers#customerMasterData:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// String.split drops trailing empty pieces but not inner ones, and it does not trim
		// spaces. "a,b," gives [a, b], "a,,b" gives [a, "", b], and "a, b" gives [a, " b"].
		// Arrays.asList returns a fixed-size list backed by that array.
		this.customerMasterDataService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
    @RequiresPermissions("customers#customerMasterData:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The lookup uses the id alone, with no tenant condition, unlike the list and count
		// endpoints.
		CustomerMasterData customerMasterData = customerMasterDataService.getById(id);
		// A missing record ends the request before the enterprise RPC or any child-table query
		// runs.
		if (customerMasterData == null) {
			return Result.error("未找到对应数据");
		}
		// The enterprise is found by the record's toElsAccount, not by its own els_account.
		ElsEnterpriseInfoDTO enterpriseInfoDTO =  elsEnterpriseInfoRpcService.getByElsAccount(customerMasterData.getToElsAccount());
		CustomerMasterDataVO customerMasterDataVO = new CustomerMasterDataVO();
		// Spring's copyProperties asserts that the source is non-null, so a null return from the
		// RPC ends the request with an IllegalArgumentException at this step.
		BeanUtils.copyProperties(enterpriseInfoDTO,customerMasterDataVO);
		// The master record is copied second, so any property present on both objects ends with
		// the master record's value, including a null one. Only properties the master entity lacks
		// keep the enterprise values.
		BeanUtils.copyProperties(customerMasterData,customerMasterDataVO);
		// All fourteen child lists are fetched with the master id, one service call per table.
		// With the getById and the RPC, a single queryById issues sixteen lookups.
		List<CustomerContactsInfo> customerContactsInfoList = customerContactsInfoService.selectByMainId(id);
		customerMasterDataVO.setCustomerContactsInfoList(customerContactsInfoList);
		List<CustomeBankInfo> customeBankInfoList = customeBankInfoService.selectByMainId(id);
		customerMasterDataVO.setCustomeBankInfoList(customeBankInfoList);
		List<CustomerAddressInfo> customerAddressInfoList = customerAddressInfoService.selectByMainId(id);
		customerMasterDataVO.setCustomerAddressInfoList(customerAddressInfoList);
		List<CustomerCertificatedInfo> customerCertificatedInfoList = customerCertificatedInfoService.selectByMainId(id);
		customerMasterDataVO.setCustomerCertificatedInfoList(customerCertificatedInfoList);
		List<CustomerMasterCustom1> customerMasterCustom1List = customerMasterCustom1Service.selectByMainId(id);
		customerMasterDataVO.setCustomerMasterCustom1List(customerMasterCustom1List);
		List<CustomerMasterCustom2> customerMasterCustom2List = customerMasterCustom2Service.selectByMainId(id);
		customerMasterDataVO.setCustomerMasterCustom2List(customerMasterCustom2List);
		List<CustomerMasterCustom3> customerMasterCustom3List = customerMasterCustom3Service.selectByMainId(id);
		customerMasterDataVO.setCustomerMasterCustom3List(customerMasterCustom3List);
		List<CustomerMasterCustom4> customerMasterCustom4List = customerMasterCustom4Service.selectByMainId(id);
		customerMasterDataVO.setCustomerMasterCustom4List(customerMasterCustom4List);
		List<CustomerMasterCustom5> customerMasterCustom5List = customerMasterCustom5Service.selectByMainId(id);
		customerMasterDataVO.setCustomerMasterCustom5List(customerMasterCustom5List);
		List<CustomerMasterCustom6> customerMasterCustom6List = customerMasterCustom6Service.selectByMainId(id);
		customerMasterDataVO.setCustomerMasterCustom6List(customerMasterCustom6List);
		List<CustomerMasterCustom7> customerMasterCustom7List = customerMasterCustom7Service.selectByMainId(id);
		customerMasterDataVO.setCustomerMasterCustom7List(customerMasterCustom7List);
		List<CustomerMasterCustom8> customerMasterCustom8List = customerMasterCustom8Service.selectByMainId(id);
		customerMasterDataVO.setCustomerMasterCustom8List(customerMasterCustom8List);
		List<CustomerMasterCustom9> customerMasterCustom9List = customerMasterCustom9Service.selectByMainId(id);
		customerMasterDataVO.setCustomerMasterCustom9List(customerMasterCustom9List);
		List<CustomerMasterCustom10> customerMasterCustom10List = customerMasterCustom10Service.selectByMainId(id);
		customerMasterDataVO.setCustomerMasterCustom10List(customerMasterCustom10List);
		// The VO now holds enterprise fields, master fields and all fourteen child lists.
		return Result.ok(customerMasterDataVO);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过客户主数据id查询客户联系人信息", notes="通过客户主数据id查询客户联系人信息")
	@GetMapping(value = "/queryCustomerContactsInfoByMainId")
	public Result<?> queryCustomerContactsInfoListByMainId(@RequestParam(name="id") String id) {
        // Returns the same contact list that queryById embeds. None of the per-table endpoints
        // carry a @RequiresPermissions annotation, unlike queryById.
        List<CustomerContactsInfo> customerContactsInfoList = customerContactsInfoService.selectByMainId(id);
		return Result.ok(customerContactsInfoList);
	}
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过客户主数据id查询客户银行信息划", notes="通过客户主数据id查询客户银行信息划")
	@GetMapping(value = "/queryCustomeBankInfoByMainId")
	public Result<?> queryCustomeBankInfoListByMainId(@RequestParam(name="id") String id) {
        // The bank list for one master id. This is the list queryById places in
        // customeBankInfoList.
        List<CustomeBankInfo> customeBankInfoList = customeBankInfoService.selectByMainId(id);
		return Result.ok(customeBankInfoList);
	}
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过客户主数据id查询客户地址信息", notes="通过客户主数据id查询客户地址信息")
	@GetMapping(value = "/queryCustomerAddressInfoByMainId")
	public Result<?> queryCustomerAddressInfoListByMainId(@RequestParam(name="id") String id) {
        // The address rows whose main id equals the given master id.
        List<CustomerAddressInfo> customerAddressInfoList = customerAddressInfoService.selectByMainId(id);
		return Result.ok(customerAddressInfoList);
	}
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过客户主数据id查询客户资质信息", notes="通过客户主数据id查询客户资质信息")
	@GetMapping(value = "/queryCustomerCertificatedInfoByMainId")
	public Result<?> queryCustomerCertificatedInfoListByMainId(@RequestParam(name="id") String id) {
        // The certificated rows for the given master id, the same list queryById places in
        // customerCertificatedInfoList.
        List<CustomerCertificatedInfo> customerCertificatedInfoList = customerCertificatedInfoService.selectByMainId(id);
		return Result.ok(customerCertificatedInfoList);
	}
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过客户主数据id查询客户自定义表1", notes="通过客户主数据id查询客户自定义表1")
	@GetMapping(value = "/queryCustomerMasterCustom1ByMainId")
	public Result<?> queryCustomerMasterCustom1ListByMainId(@RequestParam(name="id") String id) {
        // Custom tables 1 to 10 follow one pattern. Each endpoint passes the id unchanged to its
        // table's service and returns the list as is.
        List<CustomerMasterCustom1> customerMasterCustom1List = customerMasterCustom1Service.selectByMainId(id);
		return Result.ok(customerMasterCustom1List);
	}
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过客户主数据id查询客户自定义表2", notes="通过客户主数据id查询客户自定义表2")
	@GetMapping(value = "/queryCustomerMasterCustom2ByMainId")
	public Result<?> queryCustomerMasterCustom2ListByMainId(@RequestParam(name="id") String id) {
        List<CustomerMasterCustom2> customerMasterCustom2List = customerMasterCustom2Service.selectByMainId(id);
		return Result.ok(customerMasterCustom2List);
	}
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过客户主数据id查询客户自定义表3", notes="通过客户主数据id查询客户自定义表3")
	@GetMapping(value = "/queryCustomerMasterCustom3ByMainId")
	public Result<?> queryCustomerMasterCustom3ListByMainId(@RequestParam(name="id") String id) {
        List<CustomerMasterCustom3> customerMasterCustom3List = customerMasterCustom3Service.selectByMainId(id);
		return Result.ok(customerMasterCustom3List);
	}
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过客户主数据id查询客户自定义表3", notes="通过客户主数据id查询客户自定义表3")
	@GetMapping(value = "/queryCustomerMasterCustom4ByMainId")
	public Result<?> queryCustomerMasterCustom4ListByMainId(@RequestParam(name="id") String id) {
        List<CustomerMasterCustom4> customerMasterCustom4List = customerMasterCustom4Service.selectByMainId(id);
		return Result.ok(customerMasterCustom4List);
	}
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过客户主数据id查询客户自定义表5", notes="通过客户主数据id查询客户自定义表5")
	@GetMapping(value = "/queryCustomerMasterCustom5ByMainId")
	public Result<?> queryCustomerMasterCustom5ListByMainId(@RequestParam(name="id") String id) {
        List<CustomerMasterCustom5> customerMasterCustom5List = customerMasterCustom5Service.selectByMainId(id);
		return Result.ok(customerMasterCustom5List);
	}
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过客户主数据id查询客户自定义表6", notes="通过客户主数据id查询客户自定义表6")
	@GetMapping(value = "/queryCustomerMasterCustom6ByMainId")
	public Result<?> queryCustomerMasterCustom6ListByMainId(@RequestParam(name="id") String id) {
        List<CustomerMasterCustom6> customerMasterCustom6List = customerMasterCustom6Service.selectByMainId(id);
		return Result.ok(customerMasterCustom6List);
	}
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过客户主数据id查询客户自定义表7", notes="通过客户主数据id查询客户自定义表7")
	@GetMapping(value = "/queryCustomerMasterCustom7ByMainId")
	public Result<?> queryCustomerMasterCustom7ListByMainId(@RequestParam(name="id") String id) {
        List<CustomerMasterCustom7> customerMasterCustom7List = customerMasterCustom7Service.selectByMainId(id);
		return Result.ok(customerMasterCustom7List);
	}
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过客户主数据id查询客户自定义表8", notes="通过客户主数据id查询客户自定义表8")
	@GetMapping(value = "/queryCustomerMasterCustom8ByMainId")
	public Result<?> queryCustomerMasterCustom8ListByMainId(@RequestParam(name="id") String id) {
        List<CustomerMasterCustom8> customerMasterCustom8List = customerMasterCustom8Service.selectByMainId(id);
		return Result.ok(customerMasterCustom8List);
	}
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过客户主数据id查询客户自定义表9", notes="通过客户主数据id查询客户自定义表9")
	@GetMapping(value = "/queryCustomerMasterCustom9ByMainId")
	public Result<?> queryCustomerMasterCustom9ListByMainId(@RequestParam(name="id") String id) {
        List<CustomerMasterCustom9> customerMasterCustom9List = customerMasterCustom9Service.selectByMainId(id);
		return Result.ok(customerMasterCustom9List);
	}
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过客户主数据id查询客户自定义表10", notes="通过客户主数据id查询客户自定义表10")
	@GetMapping(value = "/queryCustomerMasterCustom10ByMainId")
	public Result<?> queryCustomerMasterCustom10ListByMainId(@RequestParam(name="id") String id) {
        // The last of the custom-table endpoints. Its list matches customerMasterCustom10List in
        // queryById.
        List<CustomerMasterCustom10> customerMasterCustom10List = customerMasterCustom10Service.selectByMainId(id);
		return Result.ok(customerMasterCustom10List);
	}

	/**
	 * 列表页面的页签
	 * @param customerMasterData
	 * @return
	 */
	@ApiOperation(value="列表页页签数量查询", notes="列表页页签数量查询")
	@GetMapping(value = "/count")
	@PermissionDataView(businessType = "customersMasterData")
	public Result<?> queryTabsCount(CustomerMasterData customerMasterData, HttpServletRequest req) {
		// The order is fixed: first an "all" entry, then one entry per dictionary item in the
		// order the dictionary service returns them.
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<CustomerMasterData> queryWrapper = QueryGenerator.initQueryWrapper(customerMasterData, req.getParameterMap());
		// Selecting only the status and an aliased count makes each returned entity a group row.
		// The count is read back through getParticipateQuantity, so the alias has to map to that
		// property.
		queryWrapper.select("customer_status", "count(0) as participate_quantity");
		queryWrapper.eq("els_account",TenantContext.getTenant());
		// Grouping yields at most one row per status, which keeps toMap below free of duplicate
		// keys.
		queryWrapper.groupBy("customer_status");
		List<CustomerMasterData> list = service.list(queryWrapper);
		// For example, groups (1, 5), (2, 3) and (9, 2) become the map {1=5, 2=3, 9=2}.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(CustomerMasterData::getCustomerStatus, CustomerMasterData::getParticipateQuantity));
		// Sums every group, including statuses the dictionary does not list. With the map above
		// and dictionary items 1 and 2, "all" is 10 while the tabs show 5 and 3.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all = all + entry.getValue();
		}
		// The "all" tab carries a null status value. Its label comes from the i18n key, with "全部"
		// as the fallback text.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"),"customerStatus",null,all));
		// The dictionary is fetched per tenant, so the set of tabs can differ between tenants.
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("customerStatus", TenantContext.getTenant());
		for (DictDTO status : srmContractStatus) {
			// A dictionary status with no matching rows gets a count of 0 instead of null.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			// The label is translated through the item's i18n key, falling back to the dictionary
			// text. The status value is passed so the client can filter by it.
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "customerStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 */
	@ApiOperation(value="导出", notes="导出")
	@PostMapping(value = "/exportXls")
	@RequiresPermissions("customers#customerMasterData:exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// All export work is done by the inherited exportXls. This class only supplies
		// CustomerMasterDataExportServiceImpl as the export implementation.
		return super.exportXls(request, object, CustomerMasterDataExportServiceImpl.class);
	}

	/**
	 * 更新基本信息
	 *
	 * @param id
	 */
	@ApiOperation(value="更新基本信息", notes="更新基本信息")
	@GetMapping(value = "/updateBaseInfo")
	@RequiresPermissions("customers#customerMasterData:updateBaseInfo")
	public Result<?> updateBaseInfo(@RequestParam(name = "id") String id) {
		// All work is delegated to the service with just the id. The response uses the same code,
		// 3, as edit.
		customerMasterDataService.updateBaseInfo(id);
		return commonSuccessResult(3);
	}

}
