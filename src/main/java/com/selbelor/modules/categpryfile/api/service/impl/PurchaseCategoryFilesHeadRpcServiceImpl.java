package com.selbelor.modules.categpryfile.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.categpryfile.api.dto.PurchaseCategoryFilesHeadViewDTO;
import com.selbelor.modules.categpryfile.api.service.PurchaseCategoryFilesHeadRpcService;
import com.selbelor.modules.files.entity.PurchaseCategoryFilesHead;
import com.selbelor.modules.files.service.PurchaseCategoryFilesHeadService;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import java.util.ArrayList;
import java.util.List;

/**
 * 专业类别档案：分类与其上级按 parent_code 相连，一级分类无上级
 */
@Service
public class PurchaseCategoryFilesHeadRpcServiceImpl implements PurchaseCategoryFilesHeadRpcService {

    @Resource
    private PurchaseCategoryFilesHeadService purchaseCategoryFilesHeadService;

    /**
     * The category of the code with its parents, the top level as first; null where no category has the code.
     */
    @Override
    public PurchaseCategoryFilesHeadViewDTO getCategoryByLevel2(String level2Code) {
        List<PurchaseCategoryFilesHead> path = new ArrayList<>();
        String code = level2Code;
        // At most three lookups. This ends the walk if parent codes loop back, and a chain deeper
        // than three keeps only the given code and its two nearest parents.
        while (StringUtils.isNotBlank(code) && path.size() < 3) {
            PurchaseCategoryFilesHead head = getByCode(code);
            if (head == null) {
                // A parent code with no live row ends the walk, so the first slot can then hold a
                // category that has a parent.
                break;
            }
            // Inserting at the front puts the top level first: a code C with parent P and
            // grandparent G gives [G, P, C].
            path.add(0, head);
            code = head.getParentCode();
        }
        // Reached when the code is blank or no live row has it.
        if (path.isEmpty()) {
            return null;
        }
        PurchaseCategoryFilesHeadViewDTO view = new PurchaseCategoryFilesHeadViewDTO();
        PurchaseCategoryFilesHead first = path.get(0);
        view.setFirstId(first.getId()).setFirstCode(first.getCode()).setFirstName(first.getName())
                .setFirstDescription(first.getDescription()).setFirstParentCode(first.getParentCode());
        if (path.size() > 1) {
            PurchaseCategoryFilesHead second = path.get(1);
            view.setSecondId(second.getId()).setSecondCode(second.getCode()).setSecondName(second.getName())
                    .setSecondDescription(second.getDescription()).setSecondParentCode(second.getParentCode());
        }
        if (path.size() > 2) {
            PurchaseCategoryFilesHead third = path.get(2);
            view.setThirdId(third.getId()).setThirdCode(third.getCode()).setThirdName(third.getName())
                    .setThirdDescription(third.getDescription()).setThirdParentCode(third.getParentCode());
        }
        // State, parent code and id always come from the given code's own row, at whatever level
        // it sits.
        PurchaseCategoryFilesHead last = path.get(path.size() - 1);
        view.setState(last.getState()).setParentCode(last.getParentCode());
        view.setId(last.getId());
        return view;
    }

    /**
     * The codes given are a category path from the first level down: the first has no parent, each
     * next one is a child of the one before; a blank code ends the path.
     */
    @Override
    public boolean checkPurchaseCategoryInfo(String firstCode, String secondCode, String thirdCode) {
        String parent = null;
        // The order matters: each code is checked against the one before it.
        for (String code : new String[]{firstCode, secondCode, thirdCode}) {
            if (StringUtils.isBlank(code)) {
                break;
            }
            PurchaseCategoryFilesHead head = getByCode(code);
            // trimToNull makes a blank stored parent code count as no parent, so a first-level row
            // matches the starting null.
            if (head == null || !StringUtils.equals(StringUtils.trimToNull(head.getParentCode()), parent)) {
                return false;
            }
            // The code as given becomes the parent that the next row must name.
            parent = code;
        }
        // False when the first code is blank. ("A", "", "C") checks only A and never looks at C.
        return parent != null;
    }

    private PurchaseCategoryFilesHead getByCode(String code) {
        // Only rows with deleted = 0 count. Limit 1 makes duplicate codes return one row, in no
        // set order, instead of making getOne fail.
        return purchaseCategoryFilesHeadService.getOne(new LambdaQueryWrapper<PurchaseCategoryFilesHead>()
                .eq(PurchaseCategoryFilesHead::getCode, code).eq(PurchaseCategoryFilesHead::getDeleted, 0).last("limit 1"));
    }
}
