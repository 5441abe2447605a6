package com.selbelor.modules.tender.project.utils;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectMember;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.mapper.PurchaseTenderProjectSubpackageInfoMapper;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectMemberService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.stream.Collectors;

/**
 * Members of a tender project as accounts (to send them messages or check their rights), and the
 * material numbers of the project items that have none.
 */
public final class TenderProjectMemberUtils {

    /**
     * Rule code sent to the base code service; all numbers from generatorMaterialNumber follow
     * this rule.
     */
    private static final String MATERIAL_NUMBER_RULE = "srmMaterialNumber";

    private TenderProjectMemberUtils() {
    }

    /**
     * The accounts of the members of a tender project.
     */
    public static List<ElsSubAccountDTO> getTenderProjectMember(String tenderProjectId) {
        // Members of the project head; an empty list gives an empty result and no account calls.
        List<PurchaseTenderProjectMember> memberList = SpringContextUtils.getBean(PurchaseTenderProjectMemberService.class).selectByMainId(tenderProjectId);
        // Grouped by main account so the account service is called once per main account, not once
        // per member. For example, members A/1, A/2 and B/1 give two calls: A with [1, 2] and B
        // with [1]. A member with a null main account makes groupingBy throw.
        Map<String, List<String>> subAccountMap = memberList.stream()
                .collect(Collectors.groupingBy(PurchaseTenderProjectMember::getElsAccount, HashMap::new,
                        Collectors.mapping(PurchaseTenderProjectMember::getSubAccount, Collectors.toList())));
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        InvokeAccountRpcService accountRpcService = SpringContextUtils.getBean(InvokeAccountRpcService.class);
        // Results follow HashMap iteration over main accounts, so they are not in member order.
        subAccountMap.forEach((elsAccount, subAccounts) -> accountList.addAll(accountRpcService.getAccountList(elsAccount, subAccounts)));
        return accountList;
    }

    /**
     * The accounts of the members of the tender project that a subpackage belongs to.
     */
    public static List<ElsSubAccountDTO> getTenderProjectMemberBySubpackageId(String subpackageId) {
        PurchaseTenderProjectSubpackageInfo subpackageInfo = SpringContextUtils.getBean(PurchaseTenderProjectSubpackageInfoMapper.class).selectById(subpackageId);
        // An unknown subpackage id gives an empty list rather than an error.
        if (subpackageInfo == null) {
            return new ArrayList<>();
        }
        return getTenderProjectMember(subpackageInfo.getHeadId());
    }

    /**
     * As many new material numbers as asked, by the material number rule.
     */
    public static Queue<String> generatorMaterialNumber(long count) {
        Queue<String> materialNumbers = new LinkedList<>();
        // A count of zero or less returns an empty queue without calling the code service.
        if (count > 0) {
            // The count is narrowed to int, so values above Integer.MAX_VALUE wrap.
            materialNumbers.addAll(SpringContextUtils.getBean(InvokeBaseRpcService.class).getNextCodes(MATERIAL_NUMBER_RULE, new HashMap<>(), (int) count));
        }
        return materialNumbers;
    }
}
