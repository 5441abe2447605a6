package com.selbelor.modules.supplier.service.impl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom10;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom3;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom5;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom6;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom7;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom8;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom9;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.mapper.SupplierAddressInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierBankInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierContactsInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom10Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom1Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom2Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom3Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom4Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom5Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom6Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom7Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom8Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom9Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.mapper.SupplierOrgInfoMapper;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterCustom10Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom1Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom2Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom3Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom4Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom5Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom6Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom7Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom8Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom9Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {
    
	@Resource
	private SupplierContactsInfoMapper supplierContactsInfoMapper; 
	@Resource
	private SupplierAddressInfoMapper supplierAddressInfoMapper;
	@Resource
	private SupplierBankInfoMapper supplierBankInfoMapper;
	
	/**
     * 子表处理
     * @param supplierMasterData
     */
    private void handleSupplierData(SupplierMasterDataVO supplierMasterData){
    	/**地址信息**/  
    	if(supplierMasterData.getSupplierAddressInfoList()!=null) {
			// Existing address rows for this account pair are deleted before the list is rebuilt,
			// so what is saved later replaces them. The delete runs for any non-null list, even an
			// empty one, which clears the stored rows and saves none back. The arguments go in
			// toElsAccount, elsAccount order, the same swapped pairing used for the rows.
			supplierAddressInfoMapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
			List<SupplierAddressInfo> supplierAddressInfoList = new ArrayList<>();
			for(SupplierAddressInfo supplierAddressInfo:supplierMasterData.getSupplierAddressInfoList()) {
				//新加的数据ID为空
				if(StringUtils.isNotBlank(supplierAddressInfo.getId())||(StringUtils.isBlank(supplierAddressInfo.getId())&&
						(StringUtils.isBlank(supplierAddressInfo.getToElsAccount())||StringUtils.isBlank(supplierAddressInfo.getElsAccount())))
					) {
					if(StringUtils.isNotBlank(supplierAddressInfo.getToElsAccount())) {
						// The id is cleared so every kept address row is inserted again as a new
						// row after the delete above.
						supplierAddressInfo.setId(null);
						supplierAddressInfo.setDeleted(CommonConstant.DEL_FLAG_0);
						supplierAddressInfoList.add(supplierAddressInfo);
					}
					continue;
				}else {
					// This branch is reached only by a row with a blank id and both account fields
					// filled. It is tied to the head and its accounts are rewritten from the head,
					// swapped: the row's elsAccount takes the head's toElsAccount and its
					// toElsAccount takes the head's elsAccount.
					supplierAddressInfo.setHeadId(supplierMasterData.getId());
					// System fields are copied from the head before the two account fields are set
					// below, so the swapped accounts are what remain on the row.
					SysUtil.setSysParam(supplierAddressInfo,supplierMasterData);
					supplierAddressInfo.setElsAccount(supplierMasterData.getToElsAccount());
					supplierAddressInfo.setToElsAccount(supplierMasterData.getElsAccount());
					supplierAddressInfo.setDeleted(CommonConstant.DEL_FLAG_0);
					supplierAddressInfoList.add(supplierAddressInfo);
					continue;
				}
			}
			// The head now holds only the filtered rows; saveSupplierData reads this list, so
			// dropped rows are never written.
			supplierMasterData.setSupplierAddressInfoList(supplierAddressInfoList);
		}
		
    	/**银行信息**/
    	if(supplierMasterData.getSupplierBankInfoList()!=null) {
    		// Same replace-all rule as for addresses: a non-null list, even an empty one, removes
    		// the stored bank rows for this account pair first.
    		supplierBankInfoMapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
			List<SupplierBankInfo> supplierBankInfoList = new ArrayList<>();
			for(SupplierBankInfo supplierBankInfo:supplierMasterData.getSupplierBankInfoList()) {
				//新加的数据ID为空
				if(StringUtils.isNotBlank(supplierBankInfo.getId())||(StringUtils.isBlank(supplierBankInfo.getId())&&
						(StringUtils.isBlank(supplierBankInfo.getToElsAccount())||StringUtils.isBlank(supplierBankInfo.getElsAccount())))
					) {
					// Unlike the address branch, kept bank rows here keep whatever id they came
					// with.
					if(StringUtils.isNotBlank(supplierBankInfo.getToElsAccount())) {
						supplierBankInfo.setDeleted(CommonConstant.DEL_FLAG_0);
						supplierBankInfoList.add(supplierBankInfo);
					}
					continue;
				}else {
					// Only a bank row with a blank id and both accounts filled reaches here; its
					// accounts are rewritten from the head, swapped.
					supplierBankInfo.setHeadId(supplierMasterData.getId());
					SysUtil.setSysParam(supplierBankInfo,supplierMasterData);
					supplierBankInfo.setElsAccount(supplierMasterData.getToElsAccount());
					supplierBankInfo.setToElsAccount(supplierMasterData.getElsAccount());
					supplierBankInfo.setDeleted(CommonConstant.DEL_FLAG_0);
					supplierBankInfoList.add(supplierBankInfo);
					continue;
				}
			}
			// The head now holds only the filtered bank rows, which are the ones saved later.
			supplierMasterData.setSupplierBankInfoList(supplierBankInfoList);
		}
		
    	/**联系人信息**/
    	if(supplierMasterData.getSupplierContactsInfoList()!=null) {
			// A non-null contacts list, even an empty one, first clears the stored contacts for
			// this account pair.
			supplierContactsInfoMapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
			List<SupplierContactsInfo> supplierContactsInfoList = new ArrayList<>();
			for(SupplierContactsInfo supplierContactsInfo:supplierMasterData.getSupplierContactsInfoList()) {
				//新加的数据ID为空
				if(StringUtils.isNotBlank(supplierContactsInfo.getId())||(StringUtils.isBlank(supplierContactsInfo.getId())&&
						(StringUtils.isBlank(supplierContactsInfo.getToElsAccount())||StringUtils.isBlank(supplierContactsInfo.getElsAccount())))){
					// Kept contact rows in this branch keep the id they came with, as bank rows
					// do.
					if(StringUtils.isNotBlank(supplierContactsInfo.getToElsAccount())) {
						supplierContactsInfo.setDeleted(CommonConstant.DEL_FLAG_0);
						supplierContactsInfoList.add(supplierContactsInfo);
					}
					continue;
				}else {
					// Only a contact row with a blank id and both accounts filled reaches here;
					// its accounts are taken from the head, swapped.
					supplierContactsInfo.setHeadId(supplierMasterData.getId());
					SysUtil.setSysParam(supplierContactsInfo,supplierMasterData);
					supplierContactsInfo.setElsAccount(supplierMasterData.getToElsAccount());
					supplierContactsInfo.setToElsAccount(supplierMasterData.getElsAccount());
					supplierContactsInfo.setDeleted(CommonConstant.DEL_FLAG_0);
					supplierContactsInfoList.add(supplierContactsInfo);
					continue;
				}
			}
			// The head now holds only the filtered contact rows for the later batch save.
			supplierMasterData.setSupplierContactsInfoList(supplierContactsInfoList);
		}
    	
    	/**组织信息**/
    	if(supplierMasterData.getSupplierOrgInfoList()!=null) {
    		
    		// The org mapper is looked up from the Spring context at call time rather than
    		// injected as a field.
    		SupplierOrgInfoMapper supplierOrgInfoMapper = SpringContextUtils.getBean(SupplierOrgInfoMapper.class);
    		supplierOrgInfoMapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
    		// This is rebuilt from the org rows on every call; when the list is non-null but
    		// empty, the head's accessCategory becomes an empty string.
    		String accessCategroy = "";
    		for(SupplierOrgInfo supplierOrgInfo:supplierMasterData.getSupplierOrgInfoList()) {
    			// Every org row has its id cleared and is rebuilt from the head, so all of them
    			// are inserted fresh after the delete; no row is filtered out.
    			supplierOrgInfo.setId(null);
    			supplierOrgInfo.setDeleted(CommonConstant.DEL_FLAG_0);
    			supplierOrgInfo.setHeadId(supplierMasterData.getId());
    			SysUtil.setSysParam(supplierOrgInfo,supplierMasterData);
    			supplierOrgInfo.setElsAccount(supplierMasterData.getToElsAccount());
				supplierOrgInfo.setToElsAccount(supplierMasterData.getElsAccount());
				if(StringUtils.isNotBlank(supplierOrgInfo.getAccessCategory())){
					// Each non-blank category gets a trailing separator: categories A and B give
					// "A;B;", and a single category C gives "C;".
					accessCategroy = accessCategroy +supplierOrgInfo.getAccessCategory()+ ";";
				}
    		}
    		// This overwrites the head's accessCategory only when an org list was sent; with a
    		// null list the head value is left untouched.
    		supplierMasterData.setAccessCategory(accessCategroy);
    	}
    	// One counter is shared by all ten custom blocks and is reset to 1 before each, so
    	// numbering restarts per block.
    	int i = 1;
    	//扩展字段1
    	if(CollectionUtils.isNotEmpty(supplierMasterData.getSupplierMasterCustom1List())) {
    		SupplierMasterCustom1Mapper supplierMasterCustom1Mapper = SpringContextUtils.getBean(SupplierMasterCustom1Mapper.class);
    		supplierMasterCustom1Mapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
    		for(SupplierMasterCustom1 SupplierMasterCustom1 :supplierMasterData.getSupplierMasterCustom1List()) {
    			SupplierMasterCustom1.setHeadId(supplierMasterData.getId());
    			SysUtil.setSysParam(SupplierMasterCustom1,supplierMasterData);
    			SupplierMasterCustom1.setElsAccount(supplierMasterData.getToElsAccount());
    			SupplierMasterCustom1.setToElsAccount(supplierMasterData.getElsAccount());
    			// Item numbers are assigned from list order: three rows get "1", "2" and "3".
    			SupplierMasterCustom1.setItemNumber(String.valueOf(i));
    			i ++;
    		}
    	}
    	
    	// The counter restarts so this block's item numbers also begin at "1".
    	i = 1;
    	//扩展字段2
    	if(CollectionUtils.isNotEmpty(supplierMasterData.getSupplierMasterCustom2List())) {
    		SupplierMasterCustom2Mapper supplierMasterCustom2Mapper = SpringContextUtils.getBean(SupplierMasterCustom2Mapper.class);
    		supplierMasterCustom2Mapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
    		for(SupplierMasterCustom2 SupplierMasterCustom2 :supplierMasterData.getSupplierMasterCustom2List()) {
    			SupplierMasterCustom2.setHeadId(supplierMasterData.getId());
    			SysUtil.setSysParam(SupplierMasterCustom2,supplierMasterData);
    			SupplierMasterCustom2.setElsAccount(supplierMasterData.getToElsAccount());
    			SupplierMasterCustom2.setToElsAccount(supplierMasterData.getElsAccount());
    			SupplierMasterCustom2.setItemNumber(String.valueOf(i));
    			i ++;
    		}
    	}
    	
    	i = 1;
    	//扩展字段3
    	if(CollectionUtils.isNotEmpty(supplierMasterData.getSupplierMasterCustom3List())) {
    		SupplierMasterCustom3Mapper supplierMasterCustom3Mapper = SpringContextUtils.getBean(SupplierMasterCustom3Mapper.class);
    		supplierMasterCustom3Mapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
    		for(SupplierMasterCustom3 SupplierMasterCustom3 :supplierMasterData.getSupplierMasterCustom3List()) {
    			SupplierMasterCustom3.setHeadId(supplierMasterData.getId());
    			SysUtil.setSysParam(SupplierMasterCustom3,supplierMasterData);
    			SupplierMasterCustom3.setElsAccount(supplierMasterData.getToElsAccount());
    			SupplierMasterCustom3.setToElsAccount(supplierMasterData.getElsAccount());
    			SupplierMasterCustom3.setItemNumber(String.valueOf(i));
    			i ++;
    		}
    	}
    	
    	i = 1;
    	//扩展字段4
    	if(CollectionUtils.isNotEmpty(supplierMasterData.getSupplierMasterCustom4List())) {
    		SupplierMasterCustom4Mapper supplierMasterCustom4Mapper = SpringContextUtils.getBean(SupplierMasterCustom4Mapper.class);
    		supplierMasterCustom4Mapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
    		for(SupplierMasterCustom4 SupplierMasterCustom4 :supplierMasterData.getSupplierMasterCustom4List()) {
    			SupplierMasterCustom4.setHeadId(supplierMasterData.getId());
    			SysUtil.setSysParam(SupplierMasterCustom4,supplierMasterData);
    			SupplierMasterCustom4.setElsAccount(supplierMasterData.getToElsAccount());
    			SupplierMasterCustom4.setToElsAccount(supplierMasterData.getElsAccount());
    			SupplierMasterCustom4.setItemNumber(String.valueOf(i));
    			i ++;
    		}
    	}
    	
    	i = 1;
    	//扩展字段5
    	if(CollectionUtils.isNotEmpty(supplierMasterData.getSupplierMasterCustom5List())) {
    		SupplierMasterCustom5Mapper supplierMasterCustom5Mapper = SpringContextUtils.getBean(SupplierMasterCustom5Mapper.class);
    		supplierMasterCustom5Mapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
    		for(SupplierMasterCustom5 SupplierMasterCustom5 :supplierMasterData.getSupplierMasterCustom5List()) {
    			SupplierMasterCustom5.setHeadId(supplierMasterData.getId());
    			SysUtil.setSysParam(SupplierMasterCustom5,supplierMasterData);
    			SupplierMasterCustom5.setElsAccount(supplierMasterData.getToElsAccount());
    			SupplierMasterCustom5.setToElsAccount(supplierMasterData.getElsAccount());
    			SupplierMasterCustom5.setItemNumber(String.valueOf(i));
    			i ++;
    		}
    	}
    	
    	i = 1;
    	//扩展字段6
    	if(CollectionUtils.isNotEmpty(supplierMasterData.getSupplierMasterCustom6List())) {
    		SupplierMasterCustom6Mapper supplierMasterCustom6Mapper = SpringContextUtils.getBean(SupplierMasterCustom6Mapper.class);
    		supplierMasterCustom6Mapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
    		for(SupplierMasterCustom6 SupplierMasterCustom6 :supplierMasterData.getSupplierMasterCustom6List()) {
    			SupplierMasterCustom6.setHeadId(supplierMasterData.getId());
    			SysUtil.setSysParam(SupplierMasterCustom6,supplierMasterData);
    			SupplierMasterCustom6.setElsAccount(supplierMasterData.getToElsAccount());
    			SupplierMasterCustom6.setToElsAccount(supplierMasterData.getElsAccount());
    			SupplierMasterCustom6.setItemNumber(String.valueOf(i));
    			i ++;
    		}
    	}
    	
    	i = 1;
    	//扩展字段7
    	if(CollectionUtils.isNotEmpty(supplierMasterData.getSupplierMasterCustom7List())) {
    		SupplierMasterCustom7Mapper supplierMasterCustom7Mapper = SpringContextUtils.getBean(SupplierMasterCustom7Mapper.class);
    		supplierMasterCustom7Mapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
    		for(SupplierMasterCustom7 SupplierMasterCustom7 :supplierMasterData.getSupplierMasterCustom7List()) {
    			SupplierMasterCustom7.setHeadId(supplierMasterData.getId());
    			SysUtil.setSysParam(SupplierMasterCustom7,supplierMasterData);
    			SupplierMasterCustom7.setElsAccount(supplierMasterData.getToElsAccount());
    			SupplierMasterCustom7.setToElsAccount(supplierMasterData.getElsAccount());
    			SupplierMasterCustom7.setItemNumber(String.valueOf(i));
    			i ++;
    		}
    	}
    	
    	i = 1;
    	//扩展字段8
    	if(CollectionUtils.isNotEmpty(supplierMasterData.getSupplierMasterCustom8List())) {
    		SupplierMasterCustom8Mapper supplierMasterCustom8Mapper = SpringContextUtils.getBean(SupplierMasterCustom8Mapper.class);
    		supplierMasterCustom8Mapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
    		for(SupplierMasterCustom8 SupplierMasterCustom8 :supplierMasterData.getSupplierMasterCustom8List()) {
    			SupplierMasterCustom8.setHeadId(supplierMasterData.getId());
    			SysUtil.setSysParam(SupplierMasterCustom8,supplierMasterData);
    			SupplierMasterCustom8.setElsAccount(supplierMasterData.getToElsAccount());
    			SupplierMasterCustom8.setToElsAccount(supplierMasterData.getElsAccount());
    			SupplierMasterCustom8.setItemNumber(String.valueOf(i));
    			i ++;
    		}
    	}
    	
    	i = 1;
    	//扩展字段9
    	if(CollectionUtils.isNotEmpty(supplierMasterData.getSupplierMasterCustom9List())) {
    		SupplierMasterCustom9Mapper supplierMasterCustom9Mapper = SpringContextUtils.getBean(SupplierMasterCustom9Mapper.class);
    		supplierMasterCustom9Mapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
    		for(SupplierMasterCustom9 SupplierMasterCustom9 :supplierMasterData.getSupplierMasterCustom9List()) {
    			SupplierMasterCustom9.setHeadId(supplierMasterData.getId());
    			SysUtil.setSysParam(SupplierMasterCustom9,supplierMasterData);
    			SupplierMasterCustom9.setElsAccount(supplierMasterData.getToElsAccount());
    			SupplierMasterCustom9.setToElsAccount(supplierMasterData.getElsAccount());
    			SupplierMasterCustom9.setItemNumber(String.valueOf(i));
    			i ++;
    		}
    	}
    	
    	i = 1;
    	//扩展字段10
    	if(CollectionUtils.isNotEmpty(supplierMasterData.getSupplierMasterCustom10List())) {
    		SupplierMasterCustom10Mapper supplierMasterCustom10Mapper = SpringContextUtils.getBean(SupplierMasterCustom10Mapper.class);
    		supplierMasterCustom10Mapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
    		for(SupplierMasterCustom10 SupplierMasterCustom10 :supplierMasterData.getSupplierMasterCustom10List()) {
    			SupplierMasterCustom10.setHeadId(supplierMasterData.getId());
    			SysUtil.setSysParam(SupplierMasterCustom10,supplierMasterData);
    			SupplierMasterCustom10.setElsAccount(supplierMasterData.getToElsAccount());
    			SupplierMasterCustom10.setToElsAccount(supplierMasterData.getElsAccount());
    			SupplierMasterCustom10.setItemNumber(String.valueOf(i));
    			i ++;
    		}
    	}
	}
    
    /**
     * 批量保存信息
     * @param supplierMasterList
     */
    private void saveSupplierData(List<SupplierMasterDataVO> supplierMasterList) {
		// Heads whose contacts list is null or empty add nothing; the rows of all heads are
		// gathered into a single batch save.
		List<SupplierContactsInfo> supplierContactsInfoList = supplierMasterList.stream()
				.filter(c -> CollectionUtils.isNotEmpty(c.getSupplierContactsInfoList()))
				.map(c -> c.getSupplierContactsInfoList())
				.flatMap(List::stream)
				.collect(Collectors.toList());
		// The batch save is skipped when no head carried any contact rows.
		if(CollectionUtils.isNotEmpty(supplierContactsInfoList)) {
			SpringContextUtils.getBean(SupplierContactsInfoService.class).saveBatch(supplierContactsInfoList);
		}
		
		// Bank rows of all heads are saved in one batch, using the lists filtered in
		// handleSupplierData.
		List<SupplierBankInfo> supplierBankInfoList = supplierMasterList.stream()
				.filter(c -> CollectionUtils.isNotEmpty(c.getSupplierBankInfoList()))
				.map(c -> c.getSupplierBankInfoList())
				.flatMap(List::stream)
				.collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(supplierBankInfoList)) {
			SpringContextUtils.getBean(SupplierBankInfoService.class).saveBatch(supplierBankInfoList);
		}
		
		// Org rows are saved exactly as rebuilt in handleSupplierData, all with cleared ids.
		List<SupplierOrgInfo> supplierOrgInfoList = supplierMasterList.stream()
				.filter(c -> CollectionUtils.isNotEmpty(c.getSupplierOrgInfoList()))
				.map(c -> c.getSupplierOrgInfoList())
				.flatMap(List::stream)
				.collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(supplierOrgInfoList)) {
			SpringContextUtils.getBean(SupplierOrgInfoService.class).saveBatch(supplierOrgInfoList);
		}
		
		// Custom rows of every head are merged into one batch; the item numbers set per head can
		// repeat across heads.
		List<SupplierMasterCustom1> supplierMasterCustom1List = supplierMasterList.stream()
				.filter(c -> CollectionUtils.isNotEmpty(c.getSupplierMasterCustom1List()))
				.map(c -> c.getSupplierMasterCustom1List())
				.flatMap(List::stream)
				.collect(Collectors.toList());
		// The batch save for each custom table is skipped when no head carries rows for it.
		if(CollectionUtils.isNotEmpty(supplierMasterCustom1List)) {
			SpringContextUtils.getBean(SupplierMasterCustom1Service.class).saveBatch(supplierMasterCustom1List);
		}
		
		List<SupplierMasterCustom2> supplierMasterCustom2List = supplierMasterList.stream()
				.filter(c -> CollectionUtils.isNotEmpty(c.getSupplierMasterCustom2List()))
				.map(c -> c.getSupplierMasterCustom2List())
				.flatMap(List::stream)
				.collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(supplierMasterCustom2List)) {
			SpringContextUtils.getBean(SupplierMasterCustom2Service.class).saveBatch(supplierMasterCustom2List);	
		}
		
		List<SupplierMasterCustom3> supplierMasterCustom3List = supplierMasterList.stream()
				.filter(c -> CollectionUtils.isNotEmpty(c.getSupplierMasterCustom3List()))
				.map(c -> c.getSupplierMasterCustom3List())
				.flatMap(List::stream)
				.collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(supplierMasterCustom3List)) {
			SpringContextUtils.getBean(SupplierMasterCustom3Service.class).saveBatch(supplierMasterCustom3List);
		}
		
		List<SupplierMasterCustom4> supplierMasterCustom4List = supplierMasterList.stream()
				.filter(c -> CollectionUtils.isNotEmpty(c.getSupplierMasterCustom4List()))
				.map(c -> c.getSupplierMasterCustom4List())
				.flatMap(List::stream)
				.collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(supplierMasterCustom4List)) {
			SpringContextUtils.getBean(SupplierMasterCustom4Service.class).saveBatch(supplierMasterCustom4List);
		}
		
		List<SupplierMasterCustom5> supplierMasterCustom5List = supplierMasterList.stream()
				.filter(c -> CollectionUtils.isNotEmpty(c.getSupplierMasterCustom5List()))
				.map(c -> c.getSupplierMasterCustom5List())
				.flatMap(List::stream)
				.collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(supplierMasterCustom5List)) {
			SpringContextUtils.getBean(SupplierMasterCustom5Service.class).saveBatch(supplierMasterCustom5List);
		}
		
		List<SupplierMasterCustom6> supplierMasterCustom6List = supplierMasterList.stream()
				.filter(c -> CollectionUtils.isNotEmpty(c.getSupplierMasterCustom6List()))
				.map(c -> c.getSupplierMasterCustom6List())
				.flatMap(List::stream)
				.collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(supplierMasterCustom6List)) {
			SpringContextUtils.getBean(SupplierMasterCustom6Service.class).saveBatch(supplierMasterCustom6List);
		}
		
		List<SupplierMasterCustom7> supplierMasterCustom7List = supplierMasterList.stream()
				.filter(c -> CollectionUtils.isNotEmpty(c.getSupplierMasterCustom7List()))
				.map(c -> c.getSupplierMasterCustom7List())
				.flatMap(List::stream)
				.collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(supplierMasterCustom7List)) {
			SpringContextUtils.getBean(SupplierMasterCustom7Service.class).saveBatch(supplierMasterCustom7List);
		}
		
		List<SupplierMasterCustom8> supplierMasterCustom8List = supplierMasterList.stream()
				.filter(c -> CollectionUtils.isNotEmpty(c.getSupplierMasterCustom8List()))
				.map(c -> c.getSupplierMasterCustom8List())
				.flatMap(List::stream)
				.collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(supplierMasterCustom8List)) {
			SpringContextUtils.getBean(SupplierMasterCustom8Service.class).saveBatch(supplierMasterCustom8List);
		}
		
		List<SupplierMasterCustom9> supplierMasterCustom9List = supplierMasterList.stream()
				.filter(c -> CollectionUtils.isNotEmpty(c.getSupplierMasterCustom9List()))
				.map(c -> c.getSupplierMasterCustom9List())
				.flatMap(List::stream)
				.collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(supplierMasterCustom9List)) {
			SpringContextUtils.getBean(SupplierMasterCustom9Service.class).saveBatch(supplierMasterCustom9List);
		}
		
		List<SupplierMasterCustom10> supplierMasterCustom10List = supplierMasterList.stream()
				.filter(c -> CollectionUtils.isNotEmpty(c.getSupplierMasterCustom10List()))
				.map(c -> c.getSupplierMasterCustom10List())
				.flatMap(List::stream)
				.collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(supplierMasterCustom10List)) {
			SpringContextUtils.getBean(SupplierMasterCustom10Service.class).saveBatch(supplierMasterCustom10List);
		}
		
	}
    
}
