/*
 * Saves, updates, deletes, freezes and thaws a subject file header together with its section
 * lines, and looks headers up by subject number and year. saveMain and updateMain both call check
 * for required fields first, then reject a subject number and year already held by a different
 * header, then write the header, then pass the lines to insertData. insertData checks for
 * duplicate sections and for totals of exactly 100, links each line to the header, and
 * batch-inserts the lines. Updates replace every line of the header. The write methods are
 * transactional, so an exception thrown while checking lines also undoes the header write made
 * earlier in the same call.
 */
package com.selbelor.modules.logisticspurchase.base.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileHead;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.enumerate.AddressTypeEnum;
import com.selbelor.modules.logisticspurchase.base.enumerate.StatusEnum;
import com.selbelor.modules.logisticspurchase.base.mapper.SubjectFileHeadMapper;
import com.selbelor.modules.logisticspurchase.base.mapper.SubjectFileItemMapper;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileHeadService;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 标的文件
 */
@Service
public class SubjectFileHeadServiceImpl extends BaseServiceImpl<SubjectFileHeadMapper, SubjectFileHead> implements SubjectFileHeadService {

	@Autowired
	private SubjectFileHeadMapper subjectFileHeadMapper;
	@Autowired
	private SubjectFileItemMapper subjectFileItemMapper;
	@Autowired
	private InvokeBaseRpcService baseRpcService;
	@Autowired
	@Lazy
	private SubjectFileItemService subjectFileItemService;

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void saveMain(SubjectFileHead subjectFileHead, List<SubjectFileItem> subjectFileItemList) {
		// Validation runs before a number is requested from the base RPC service, so invalid input
		// fails without asking for a code.
		check(subjectFileHead, subjectFileItemList);
		if (StringUtils.isBlank(subjectFileHead.getSubjectNumber())) {
			// Only a blank number is generated, under the "srmSubjectNumber" rule with the header
			// as context; a number the caller supplied is kept and still goes through the
			// uniqueness check below.
			subjectFileHead.setSubjectNumber(baseRpcService.getNextCode("srmSubjectNumber",subjectFileHead));
		}
		// Subject number plus year must be unique, so the same number may appear again in another
		// year.
		SubjectFileHead dbSubjectFileHead = this.getOne(Wrappers.<SubjectFileHead>lambdaQuery()
				.eq(SubjectFileHead::getSubjectNumber, subjectFileHead.getSubjectNumber())
				.eq(SubjectFileHead::getSubjectYear, subjectFileHead.getSubjectYear())
		);
		if (dbSubjectFileHead != null) {
			throw new ELSBootException("该标的编码已存在，请检查！");
		}
		// The deleted flag is set to 0 before the insert so the new row is stored as not deleted.
		subjectFileHead.setDeleted(CommonConstant.DEL_FLAG_0);
		// insertData copies the header's id onto every line, so the header row is inserted before
		// the lines.
		subjectFileHeadMapper.insert(subjectFileHead);
		super.setHeadDefaultValue(subjectFileHead);
		insertData(subjectFileHead, subjectFileItemList);
	}

	/**
	 * Checks required header fields and line fields only; sums and duplicates are checked later in
	 * insertData. Highway subjects also need all four tonnage-band ratios, and this check keeps
	 * them non-null so that the BigDecimal additions in insertData do not get a null argument.
	 */
	private void check(SubjectFileHead subjectFileHead, List<SubjectFileItem> subjectFileItemList) {
		Assert.isNotBlank(subjectFileHead.getSubjectName(), I18nUtil.translate("i18n_field_BnRLxOLV_6787b0", "标的名称不能为空"));
		Assert.isNotBlank(subjectFileHead.getSubjectType(), I18nUtil.translate("i18n_field_BnAcxOLV_19470c1d", "标的类型不能为空"));
		Assert.isNotEmpty(subjectFileItemList, I18nUtil.translate("i18n_alert_cVHxOLV_c6f5290a", "行信息不能为空"));
		subjectFileItemList.forEach(row->{
			Assert.isNotBlank(row.getSectionNumber(),I18nUtil.translate("i18n_field_BOAoxOLV_906bf449", "标段编码不能为空"));
			Assert.isNotBlank(row.getSectionName(),I18nUtil.translate("i18n_field_BORLxOLV_3bed1421", "标段名称不能为空"));
			Assert.isNotNull(row.getTrafficVolumeProportion(),I18nUtil.translate("i18n_field_BOiRXlxOLV_aa7185d1", "标段运量占比不能为空"));
			if (AddressTypeEnum.HIGHWAY.getValue().equals(subjectFileHead.getSubjectType())) {
				Assert.isNotNull(row.getIntervalRatio1(),I18nUtil.translate("i18n_field_010NLMIXlxOLV_f7609dff", "0-10吨位区间占比不能为空"));
				Assert.isNotNull(row.getIntervalRatio2(),I18nUtil.translate("i18n_field_20x30NLMIXlxOLV_b38e0765", "10(含)-20吨位区间占比不能为空"));
				Assert.isNotNull(row.getIntervalRatio3(),I18nUtil.translate("i18n_field_20x30NLMIXlxOLV_b38e0765", "20(含)-30吨位区间占比不能为空"));
				Assert.isNotNull(row.getIntervalRatio4(),I18nUtil.translate("i18n_field_30NLMIXlxOLV_4915577f", ">=30吨位区间占比不能为空"));
			}
		});
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void updateMain(SubjectFileHead subjectFileHead,List<SubjectFileItem> subjectFileItemList) {
		check(subjectFileHead, subjectFileItemList);
		SubjectFileHead dbSubjectFileHead = this.getOne(Wrappers.<SubjectFileHead>lambdaQuery()
				.eq(SubjectFileHead::getSubjectNumber, subjectFileHead.getSubjectNumber())
				.eq(SubjectFileHead::getSubjectYear, subjectFileHead.getSubjectYear())
		);
		// Finding the record itself is allowed; only a different id with the same number and year
		// is a conflict. Unlike saveMain, a blank number is not generated here.
		if (dbSubjectFileHead != null && !dbSubjectFileHead.getId().equals(subjectFileHead.getId())) {
			throw new ELSBootException("该标的编码已存在，请检查！");
		}
		subjectFileHeadMapper.updateById(subjectFileHead);

		//1.先删除子表数据
		subjectFileItemMapper.deleteByMainId(subjectFileHead.getId());

		//2.子表数据重新插入
		insertData(subjectFileHead, subjectFileItemList);
	}

	/**
	 * Lines are numbered 1, 2, 3… in list order and stamped with the header id, subject number and
	 * system parameters. Every rule is checked before the batch insert, so a rejected list writes
	 * no lines. For example, proportions 30, 30 and 40 pass, while 30, 30 and 39.5 sum to 99.5 and
	 * throw.
	 */
	private void insertData(SubjectFileHead subjectFileHead, List<SubjectFileItem> subjectFileItemList) {
		if (!CollectionUtils.isEmpty(subjectFileItemList)) {
			int itemNumber = 1;
			BigDecimal totalTrafficVolumeProportion = BigDecimal.ZERO;
			List<String> subjectNumber = Lists.newArrayList();
			for (SubjectFileItem entity : subjectFileItemList) {
				// Duplicates are found by section number across the whole list; the second
				// occurrence throws.
				if (subjectNumber.contains(entity.getSectionNumber())) {
					throw new ELSBootException("标段" + entity.getSectionNumber() + "重复！请检查！");
				}
				subjectNumber.add(entity.getSectionNumber());
				// A null proportion counts as zero, although check has already rejected nulls.
				totalTrafficVolumeProportion = totalTrafficVolumeProportion.add(entity.getTrafficVolumeProportion() == null ? BigDecimal.ZERO :entity.getTrafficVolumeProportion());
				entity.setHeadId(subjectFileHead.getId());
				entity.setItemNumber(String.valueOf(itemNumber++));
				entity.setSubjectNumber(subjectFileHead.getSubjectNumber());
				SysUtil.setSysParam(entity, subjectFileHead);
				if (AddressTypeEnum.HIGHWAY.getValue().equals(subjectFileHead.getSubjectType())) {
					BigDecimal totalIntervalRatio = BigDecimal.ZERO;
					totalIntervalRatio = totalIntervalRatio.add(entity.getIntervalRatio1()).add(entity.getIntervalRatio2()).add(entity.getIntervalRatio3()).add(entity.getIntervalRatio4());
					// compareTo ignores scale, so 100.00 passes as 100. For example, 25 + 25 + 25
					// + 25 passes, and 20 + 30 + 30 + 10 = 90 throws.
					if (totalIntervalRatio.compareTo(new BigDecimal("100")) !=0) {
						throw new ELSBootException("标段" + entity.getSectionName() + "吨位区间之和应为100，现为" + totalIntervalRatio  + ", 不可保存");
					}
				}
			}
			// The sum covers all lines together, not each line.
			if (totalTrafficVolumeProportion.compareTo(new BigDecimal("100")) != 0) {
				throw new ELSBootException("标段运量占比之和应为100，现在是" + totalTrafficVolumeProportion  + ", 请检查！");
			}

			if (!subjectFileItemList.isEmpty()) {
				subjectFileItemMapper.insertBatchSomeColumn(subjectFileItemList);
			}
		}
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void delMain(String id) {
		// Lines are removed before their header, inside one transaction.
		subjectFileItemMapper.deleteByMainId(id);
		subjectFileHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void delBatchMain(List<String> idList) {
		// Each id is handled in list order; an exception on any id undoes the deletes already done
		// in this call.
		for(Serializable id:idList){
			subjectFileItemMapper.deleteByMainId(id.toString());
			subjectFileHeadMapper.deleteById(id);
		}
	}

	@Override
	public void frozenSubjectFileHead(String id) {
		// Only id and status are set on a new object, so the update is meant to change only the
		// status column.
		SubjectFileHead subjectFileHead = new SubjectFileHead();
		subjectFileHead.setId(id);
		subjectFileHead.setStatus(StatusEnum.FROZEN.getValue());
		int count = baseMapper.updateById(subjectFileHead);
		// A count of zero means no row matched the id, reported as stale data that needs a
		// refresh.
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	@Override
	public void thawSubjectFileHead(String id) {
		SubjectFileHead subjectFileHead = new SubjectFileHead();
		subjectFileHead.setId(id);
		// Same as freezing but sets the effective status; it also has no transaction annotation.
		subjectFileHead.setStatus(StatusEnum.EFFECTIVE.getValue());
		int count = baseMapper.updateById(subjectFileHead);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	@Override
	public List<SubjectFileHead> selectBySubjectNumber(String subjectNumber,String subjectYear) {
		// Matches on raw column names and returns every match, or an empty list.
		QueryWrapper<SubjectFileHead> queryWrapper = new QueryWrapper<SubjectFileHead>();
		queryWrapper.eq("subject_number",subjectNumber);
		queryWrapper.eq("subject_year",subjectYear);
		List<SubjectFileHead> subjectFileHeads = this.list(queryWrapper);
		return subjectFileHeads;
	}
}
