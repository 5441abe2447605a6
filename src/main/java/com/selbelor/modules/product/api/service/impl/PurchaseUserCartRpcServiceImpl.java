package com.selbelor.modules.product.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.store.dto.PurchaseUserCartDTO;
import com.selbelor.modules.product.api.service.PurchaseUserCartRpcService;
import com.selbelor.modules.product.entity.PurchaseUserCart;
import com.selbelor.modules.product.mapper.PurchaseUserCartMapper;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * The mall's shopping cart of a purchaser user (purchase_user_cart): a line is added under the
 * account and the user who adds it, and only that user changes or removes it.
 */
@Service("purchaseUserCartRpcService")
public class PurchaseUserCartRpcServiceImpl implements PurchaseUserCartRpcService {

    @Resource
    private PurchaseUserCartMapper purchaseUserCartMapper;

    @Override
    public void savePurchaseUserCart(PurchaseUserCartDTO purchaseUserCart) {
        PurchaseUserCart cart = new PurchaseUserCart();
        BeanUtils.copyProperties(purchaseUserCart, cart);
        purchaseUserCartMapper.insert(cart);
        // Copies the stored line back so the caller gets the generated id and any values the
        // insert filled in.
        BeanUtils.copyProperties(cart, purchaseUserCart);
    }

    @Override
    public void updatePurchaseUserCart(PurchaseUserCartDTO purchaseUserCart) {
        PurchaseUserCart cart = new PurchaseUserCart();
        BeanUtils.copyProperties(purchaseUserCart, cart);
        // Account and creator are cleared so the caller's DTO cannot overwrite them. Under the
        // default MyBatis-Plus field strategy, null fields are left out of the SET clause, so the
        // stored owner is kept.
        cart.setElsAccount(null);
        cart.setCreateBy(null);
        // The WHERE clause comes from ownLines, so another user's line, or a line in another
        // account, matches nothing and stays unchanged.
        purchaseUserCartMapper.update(cart, ownLines(Collections.singletonList(purchaseUserCart.getId())));
    }

    @Override
    public void delPurchaseUserCart(String id) {
        purchaseUserCartMapper.delete(ownLines(Collections.singletonList(id)));
    }

    @Override
    public void delBatchPurchaseUserCart(List<String> idList) {
        // A null or empty list deletes nothing and sends no statement.
        if (!CollectionUtils.isEmpty(idList)) {
            purchaseUserCartMapper.delete(ownLines(idList));
        }
    }

    /** The lines of these ids that the calling user keeps in the account */
    private static QueryWrapper<PurchaseUserCart> ownLines(List<String> ids) {
        // Builds the ownership filter used by every update and delete in this class.
        LoginUser user = SysUtil.getLoginUser();
        String account = TenantContext.getTenant();
        // The tenant from the context wins. The user's account is used only when no tenant is set.
        // For example, tenant "A" with a user of account "B" filters on "A".
        if (account == null && user != null) {
            account = user.getElsAccount();
        }
        // Without a logged-in user, the create_by condition is dropped and only the ids and the
        // account restrict the match.
        return new QueryWrapper<PurchaseUserCart>().in("id", ids)
                .eq("els_account", account)
                .eq(user != null, "create_by", user == null ? null : user.getSubAccount());
    }
}
