/*
 * Maintains product data together with its attribute rows and, under each attribute, billing item
 * and control condition rows. saveMain, updateMain and handleReceiveData all end in insertData,
 * which builds attribute entities from the VO list, links each child row to its attribute through
 * headId and writes them with batch inserts. updateMain and handleReceiveData delete existing rows
 * before re-inserting, and handleReceiveData chooses insert or update by looking up a non-deleted
 * product with the same product code. Each public write method runs in one transaction that rolls
 * back on a RuntimeException.
 */
package com.selbelor.modules.qip.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.qip.entity.QipProductAttribute;
import com.selbelor.modules.qip.entity.QipProductBillingItem;
import com.selbelor.modules.qip.entity.QipProductControlCondition;
import com.selbelor.modules.qip.entity.QipProductData;
import com.selbelor.modules.qip.mapper.QipProductAttributeMapper;
import com.selbelor.modules.qip.mapper.QipProductBillingItemMapper;
import com.selbelor.modules.qip.mapper.QipProductControlConditionMapper;
import com.selbelor.modules.qip.mapper.QipProductDataMapper;
import com.selbelor.modules.qip.service.QipProductDataService;
import com.selbelor.modules.qip.vo.QipProductAttributeVO;
import com.selbelor.modules.qip.vo.QipProductDataVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 产品数据表
 */
@Service
public class QipProductDataServiceImpl extends BaseServiceImpl<QipProductDataMapper, QipProductData> implements QipProductDataService {

	@Autowired
	private QipProductDataMapper qipProductDataMapper;
	@Autowired
	private QipProductAttributeMapper qipProductAttributeMapper;
	@Autowired
	private QipProductBillingItemMapper qipProductBillingItemMapper;
	@Autowired
	private QipProductControlConditionMapper qipProductControlConditionMapper;
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(QipProductData qipProductData, List<QipProductAttributeVO> qipProductAttributeList) {
		// insertData reads qipProductData.getId() for every attribute's headId, so the header is
		// written before the children.
		qipProductDataMapper.insert(qipProductData);
		insertData(qipProductData, qipProductAttributeList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(QipProductData qipProductData,List<QipProductAttributeVO> qipProductAttributeList) {
		qipProductDataMapper.updateById(qipProductData);
		//先删后插
		qipProductAttributeMapper.deleteByMainId(qipProductData.getId());
		qipProductBillingItemMapper.deleteByMainId(qipProductData.getId());
		qipProductControlConditionMapper.deleteByMainId(qipProductData.getId());
		
		insertData(qipProductData, qipProductAttributeList);
	}

    /**
     * Writes attribute and child rows only, never the header, and a null list writes nothing. One
     * timestamp is shared by every row of the call. Children get one batch insert per attribute
     * inside the loop, while attributes are collected and batch-inserted once at the end, so child
     * rows reach the database before their attribute rows within the same transaction.
     */
    private void insertData(QipProductData qipProductData,List<QipProductAttributeVO> qipProductAttributeList) {
        if(qipProductAttributeList != null) {
			Date now = new Date();
			List<QipProductAttribute> productAttributes = new ArrayList<>();
        	for(QipProductAttributeVO entity:qipProductAttributeList) {
        		QipProductAttribute qipProductAttribute = new QipProductAttribute();
				// Copies matching properties from the VO; the id, headId and audit fields set
				// below overwrite whatever was copied.
				BeanUtils.copyProperties(entity,qipProductAttribute);
        		qipProductAttribute.setHeadId(qipProductData.getId());
				// A fresh 32-character id (a 36-character UUID minus its four dashes) is assigned
				// here rather than on insert, because the child rows below need it as their headId
				// before the attribute itself is written.
				qipProductAttribute.setId(UUID.randomUUID().toString().replace("-",""));
				qipProductAttribute.setDeleted(CommonConstant.DEL_FLAG_0);
				qipProductAttribute.setCreateTime(now);
				qipProductAttribute.setBusAccount("100000");
				qipProductAttribute.setElsAccount("100000");
				productAttributes.add(qipProductAttribute);

                List<QipProductBillingItem> billingItems = entity.getBillingItemList();
                if(billingItems != null) {
					List<QipProductBillingItem> productBillingItems = new ArrayList<>();
                	for(QipProductBillingItem billingItem:billingItems) {
                		// The incoming billing item objects are modified in place and inserted as
                		// they are; only headId, the delete flag, create time and the two account
                		// fields are set.
                		billingItem.setHeadId(qipProductAttribute.getId());
						billingItem.setDeleted(CommonConstant.DEL_FLAG_0);
						billingItem.setCreateTime(now);
						billingItem.setBusAccount("100000");
						billingItem.setElsAccount("100000");
						productBillingItems.add(billingItem);
                	}
                	// An empty billingItemList leaves nothing collected, so the batch call is
                	// skipped.
                	if (productBillingItems.size() > 0) {
                		qipProductBillingItemMapper.insertBatchSomeColumn(productBillingItems);
					}
                }
                List<QipProductControlCondition> conditions = entity.getControlCondtionList();
                if(conditions != null) {
					List<QipProductControlCondition> controlConditions = new ArrayList<>();
                	for(QipProductControlCondition condition:conditions) {
                		condition.setHeadId(qipProductAttribute.getId());
						condition.setDeleted(CommonConstant.DEL_FLAG_0);
						condition.setCreateTime(now);
						condition.setBusAccount("100000");
						condition.setElsAccount("100000");
						controlConditions.add(condition);
                	}
                	if (controlConditions.size() > 0) {
						qipProductControlConditionMapper.insertBatchSomeColumn(controlConditions);
					}
                }
        	}
        	if (!productAttributes.isEmpty()) {
        		qipProductAttributeMapper.insertBatchSomeColumn(productAttributes);
			}
        }
    }

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		qipProductAttributeMapper.deleteByMainId(id);
		qipProductDataMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id makes two mapper calls, so three ids make six; a null list throws
		// NullPointerException before any delete.
		for(Serializable id:idList) {
			qipProductAttributeMapper.deleteByMainId(id.toString());
			qipProductDataMapper.deleteById(id);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void handleReceiveData(QipProductDataVO data) {
		QipProductData productData = SysUtil.copyProperties(data, QipProductData.class);
		// isBlank rejects null, empty and whitespace-only codes, stopping the call before any
		// write.
		if (StringUtils.isBlank(productData.getProductCode())) {
			throw new ELSBootException("产品编码（productCode）不能为空");
		}
		//平台默认值
		productData.setElsAccount("100000");
		productData.setBusAccount("100000");
		//按产品编码查询已有的产品数据
		QueryWrapper<QipProductData> productDataQueryWrapper = new QueryWrapper<>();
		// The lookup matches the product code among rows whose is_deleted equals DEL_FLAG_0, and
		// selectOne expects at most one such row.
		productDataQueryWrapper.eq("product_code", productData.getProductCode());
		productDataQueryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
		QipProductData oldProductData = qipProductDataMapper.selectOne(productDataQueryWrapper);
		if (oldProductData == null) {
			qipProductDataMapper.insert(productData);
		} else {
			// Keeping the existing id and createTime makes updateById overwrite that row instead
			// of adding a second product under the same code.
			productData.setId(oldProductData.getId());
			productData.setCreateTime(oldProductData.getCreateTime());
			productData.setUpdateTime(new Date());
			qipProductDataMapper.updateById(productData);
		}
		// For a product with two existing attributes, this makes two billing item deletes and two
		// control condition deletes keyed by attribute id, then one attribute delete keyed by
		// product id, before the re-insert.
		List<QipProductAttribute> attributes = qipProductAttributeMapper.selectByMainId(productData.getId());
		if (!attributes.isEmpty()) {
			for (QipProductAttribute attribute : attributes) {
				qipProductBillingItemMapper.deleteByMainId(attribute.getId());
				qipProductControlConditionMapper.deleteByMainId(attribute.getId());
			}
			qipProductAttributeMapper.deleteByMainId(productData.getId());
		}
		// The attribute list is read from the VO, since the copied entity has no such field.
		insertData(productData, data.getProductAttributeList());
	}

}
