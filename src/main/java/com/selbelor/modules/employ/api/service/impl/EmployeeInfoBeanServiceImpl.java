/*
 * Exposes employee records as DTOs to other modules. Each lookup builds a MyBatis-Plus condition
 * on the employee table, runs it through ElsEmployeInfoService and converts the entities with
 * SysUtil.copyProperties. Lookups cover sub-account id, an id-then-sub-account fallback, login
 * name and a batch of ids, plus a filtered list for work-hour checks and a map from login name to
 * email. One method, unrelated to the table, turns Chinese text into toneless lowercase pinyin.
 * The class keeps no state of its own besides the injected service.
 */
package com.selbelor.modules.employ.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.employ.api.dto.ElsEmployeInfoDTO;
import com.selbelor.modules.employ.api.service.EmployeeInfoRpcService;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.enumerate.EmployInfoStatusEnum;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EmployeeInfoBeanServiceImpl implements EmployeeInfoRpcService {

    @Autowired
    private ElsEmployeInfoService elsEmployeInfoService;

    @Override
    public ElsEmployeInfoDTO getEmployeeInfoBySubAccountId(String subAccountId) {
        ElsEmployeInfo employInfo = null;
        // getOne expects at most one matching row, so each sub-account id is assumed to belong to
        // a single employee.
        final LambdaQueryWrapper<ElsEmployeInfo> lambdaQueryWrapper = new QueryWrapper<ElsEmployeInfo>().lambda();
        lambdaQueryWrapper.eq(ElsEmployeInfo::getSubAccountId, subAccountId);
        employInfo = elsEmployeInfoService.getOne(lambdaQueryWrapper);
        return SysUtil.copyProperties(employInfo, ElsEmployeInfoDTO.class);
    }

    @Override
    public List<ElsEmployeInfoDTO> listEmployeInfoByIds(List<String> workerIdArr) {
        // Ids with no matching row are simply absent from the result, so the list can be shorter
        // than workerIdArr.
        return SysUtil.copyProperties(elsEmployeInfoService.listByIds(workerIdArr), ElsEmployeInfoDTO.class);
    }

    /**
     * Accepts either kind of key: the value is first matched against the primary id and, only if
     * that finds nothing, against subAccountId, so an id match always wins.
     */
    public ElsEmployeInfoDTO getEmployeeInfoBySubAccountId1(String subAccountId) {
        ElsEmployeInfo employInfo = null;
        final LambdaQueryWrapper<ElsEmployeInfo> lambdaQueryWrapper = new QueryWrapper<ElsEmployeInfo>().lambda();

        //1.只传人员信息ID时，查询ID与表ID是否一致
        lambdaQueryWrapper.eq(BaseEntity::getId, subAccountId);
        employInfo = elsEmployeInfoService.getOne(lambdaQueryWrapper);
        if (employInfo != null) {
            return SysUtil.copyProperties(employInfo, ElsEmployeInfoDTO.class);
        }
        //2.只传子账户ID
        final LambdaQueryWrapper<ElsEmployeInfo> subAccountQueryWrapper = new QueryWrapper<ElsEmployeInfo>().lambda();
        subAccountQueryWrapper.eq(ElsEmployeInfo::getSubAccountId, subAccountId);
        employInfo = elsEmployeInfoService.getOne(subAccountQueryWrapper);
        return SysUtil.copyProperties(employInfo, ElsEmployeInfoDTO.class);
    }


    public List<ElsEmployeInfoDTO> listEmployeInfoOfWorkHoursCheck(String tenantParam) {
        QueryWrapper<ElsEmployeInfo> queryWrapper = new QueryWrapper<ElsEmployeInfo>();
        // Only employees whose status is one of the two enum values pass; the and-block below
        // wraps the department checks in parentheses so the ORs do not escape this status
        // condition.
        queryWrapper.lambda().in(ElsEmployeInfo::getEmployeeStatus, Arrays.asList(EmployInfoStatusEnum.ON_WORKER.getValue(), EmployInfoStatusEnum.ON_TRIAL.getValue()));
        queryWrapper.and((q) -> {
            // likeRight is a prefix match, e.g. department "0412" passes through the "04" branch
            // while "1404" matches none of the five.
            q.lambda().likeRight(ElsEmployeInfo::getDepartment, "04").or().likeRight(ElsEmployeInfo::getDepartment, "03")
                    .or().likeRight(ElsEmployeInfo::getDepartment, "07").or().likeRight(ElsEmployeInfo::getDepartment, "02")
                    .or().likeRight(ElsEmployeInfo::getDepartment, "10");
        });
        List<ElsEmployeInfo> employeInfos = elsEmployeInfoService.list(queryWrapper);
        return SysUtil.copyProperties(employeInfos, ElsEmployeInfoDTO.class);
    }

    /**
     * 用户名 查询用户信息
     */
    public ElsEmployeInfoDTO getEmployeeInfoByName(String Name) {
        final LambdaQueryWrapper<ElsEmployeInfo> lambdaQueryWrapper = new QueryWrapper<ElsEmployeInfo>().lambda();
        lambdaQueryWrapper.eq(ElsEmployeInfo::getLoginName, Name);
        ElsEmployeInfo employInfo = elsEmployeInfoService.getOne(lambdaQueryWrapper);
        return SysUtil.copyProperties(employInfo, ElsEmployeInfoDTO.class);
    }


    @Override
    public String charToPinYin(String HZname)  {
        String pinyinStr = "";
        // HZname must not be null, or toCharArray throws.
        char[] newChar = HZname.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < newChar.length; i++) {
            // Characters with a code of 128 or below are copied unchanged, e.g. "张a1" becomes
            // "zhang" followed by "a1".
            if (newChar[i] > 128) {
                try {

                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(newChar[i], defaultFormat);
                    // 非汉字字符没有拼音，原样保留
                    if (pinyinArray != null && pinyinArray.length > 0) {
                        // A character with several readings yields several strings; only the first
                        // one is taken.
                        pinyinStr += pinyinArray[0];
                    } else {
                        pinyinStr += newChar[i];
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // If the format combination is rejected, that character is left out of the
                    // result and the loop goes on with the next one.
                    e.printStackTrace();
                }
            } else {

                pinyinStr += newChar[i];
            }
        }
        return pinyinStr;
    }

    /**
     * 根据姓名数组查询邮箱地址
     *
     * @param names
     * @return
     */
    public Map<String, String> selectbyNames(List<String> names) {
        QueryWrapper<ElsEmployeInfo> queryWrapper = new QueryWrapper<ElsEmployeInfo>();
        // Results are limited to one fixed elsAccount value in addition to the name filter.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, "1517606");
        queryWrapper.lambda().in(ElsEmployeInfo::getLoginName, names);
        List<ElsEmployeInfo> list = elsEmployeInfoService.list(queryWrapper);
        if (CollectionUtil.isNotEmpty(list)) {
            // Entries without an email are dropped before collecting because toMap rejects null
            // values; when two rows share a login name, the first email is kept.
            Map<String, String> collect = list.stream().filter(e -> e.getEmail() != null)
                    .collect(Collectors.toMap(ElsEmployeInfo::getLoginName, ElsEmployeInfo::getEmail, (a, b) -> a));
            return collect;
        } else {
            // Callers get null, not an empty map, when no employee matches.
            return null;
        }
    }


}
