/*
 * Serves GET endpoints under /organ/head for purchaser organisations: paged MCN and attract lists,
 * Kuaishou item and product lookups, contracted talent, hot-selling goods and shops, chart and
 * detail data, Excel exports and an image proxy. Paged handlers build a MyBatis-Plus Page from
 * pageNo and pageSize and pass it, with the request and the bound DTO or entity, to
 * PurchaserOrganHeadService; results are wrapped in Result.ok. The export endpoints hand the raw
 * request parameters and an export class to the inherited exportXls. getImage fetches a remote
 * image through openPublicImageStream, which vets every hop with checkPublicHttpUrl before
 * connecting, then re-encodes the decoded picture as JPEG into the response.
 */
package com.selbelor.modules.organ.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.annotation.ApiCallCount;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.organ.dto.PurchaserOrganHeadQueryDto;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushGoodsItem;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushShopItem;
import com.selbelor.modules.organ.entity.PurchaserOrganContractTalentItem;
import com.selbelor.modules.organ.entity.PurchaserOrganHead;
import com.selbelor.modules.organ.excel.KsPurchaserOrganAttractBodyDataExportServiceImpl;
import com.selbelor.modules.organ.excel.PurchaserOrganAttractBodyDataExportServiceImpl;
import com.selbelor.modules.organ.excel.PurchaserOrganMcnBodyDataExportServiceImpl;
import com.selbelor.modules.organ.excel.XhsPurchaserOrganMcnBodyDataExportServiceImpl;
import com.selbelor.modules.organ.responsevo.PurchaserOrganAttractBodyData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganMcnBodyData;
import com.selbelor.modules.organ.service.PurchaserOrganHeadService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @description: MCN机构管理信息列表
 */
@Api(tags = "MCN机构管理信息列表")
@RestController
@RequestMapping("/organ/head")
public class PurchaserOrganHeadController extends BaseController<PurchaserOrganHead, PurchaserOrganHeadService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaserOrganHeadController.class);

    /**
     * The loop in openPublicImageStream runs for i = 0 to 20 inclusive, so it makes at most 21
     * requests: the original plus up to 20 followed redirects. A 21st redirect ends in "Too many
     * redirects".
     */
    private static final int MAX_IMAGE_REDIRECTS = 20;

    @Autowired
    private PurchaserOrganHeadService organHeadService;

    /**
     * 分页列表查询
     *
     * @param purchaserOrganHeadQueryDto
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "MCN机构分页列表查询", notes = "分页列表查询")
    @ApiCallCount(apiCode = "industry_institution_list_data")
    @RequestMapping(value = "/mcnPageList", method = RequestMethod.GET)
    public Result<?> pageMcnList(PurchaserOrganHeadQueryDto purchaserOrganHeadQueryDto,
                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                 HttpServletRequest req) {
        // The page is typed to the response VO PurchaserOrganMcnBodyData rather than to the
        // entity, so the service fills it with those rows; the servlet request is forwarded too.
        Page<PurchaserOrganMcnBodyData> page = new Page<>(pageNo, pageSize);
        return Result.ok(organHeadService.pageMcnList(page, req, purchaserOrganHeadQueryDto));
    }

    /**
     * 获取快手机构明细
     *
     * @param purchaserOrganHeadQueryDto
     * @param req
     * @return
     */
    @ApiCallCount(apiCode = "industry_institution_list_data")
    @RequestMapping(value = "/getKsItem", method = RequestMethod.GET)
    public Result<?> getKsItem(PurchaserOrganHeadQueryDto purchaserOrganHeadQueryDto,
                               HttpServletRequest req) {
        // Only the DTO's id is used; any other bound query fields are ignored here.
        return Result.ok(organHeadService.getKsItem(purchaserOrganHeadQueryDto.getId()));
    }

    /**
     * 快手产品列表
     *
     * @param purchaserOrganHeadQueryDto
     * @param req
     * @return
     */
    @ApiCallCount(apiCode = "industry_institution_list_data")
    @RequestMapping(value = "/getKsProduct", method = RequestMethod.GET)
    public Result<?> getKsProduct(PurchaserOrganHeadQueryDto purchaserOrganHeadQueryDto,
                                  HttpServletRequest req) {
        // Same id-only lookup as getKsItem, returning the service's product list for that id.
        return Result.ok(organHeadService.listKsProducts(purchaserOrganHeadQueryDto.getId()));
    }


    /**
     * 招商团长分页列表查询
     *
     * @param purchaserOrganHeadQueryDto
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "招商团长分页列表查询", notes = "分页列表查询")
    @RequestMapping(value = "/attractPageList", method = RequestMethod.GET)
    @ApiCallCount(apiCode = "industry_institution_list_data")
    public Result<?> pageAttractList(PurchaserOrganHeadQueryDto purchaserOrganHeadQueryDto,
                                     @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                     @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                     HttpServletRequest req) {
        // Mirrors pageMcnList, but the page holds PurchaserOrganAttractBodyData rows and the
        // service's attract query fills it.
        Page<PurchaserOrganAttractBodyData> page = new Page<>(pageNo, pageSize);
        return Result.ok(organHeadService.pageAttractList(page, req, purchaserOrganHeadQueryDto));
    }

    /**
     * 查看签约达人
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "查看签约达人", notes = "查看签约达人")
    @RequestMapping(value = "/queryContractList", method = RequestMethod.GET)
    public Result<?> detail(@RequestParam("id") String id) {
        // The id parameter is required, so Spring rejects a request without it before the service
        // runs.
        List<PurchaserOrganContractTalentItem> purchaserOrganContractTalentItems = organHeadService.queryConContractTalentData(id);
        return Result.ok(purchaserOrganContractTalentItems);
    }

    /**
     * 招商团长热销商品分页列表查询
     *
     * @param purchaserOrganAttractHotPushGoodsItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "招商团长热销商品分页列表查询", notes = "招商团长热销商品分页列表查询")
    @RequestMapping(value = "/hotSaleGoods", method = RequestMethod.GET)
    public Result<?> hotSaleGoods(PurchaserOrganAttractHotPushGoodsItem purchaserOrganAttractHotPushGoodsItem,
                                  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                  HttpServletRequest req) {
        // The goods item entity doubles as the filter object: request parameters bind onto its
        // fields by name.
        Page<PurchaserOrganAttractHotPushGoodsItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaserOrganAttractHotPushGoodsItem> pageList = organHeadService.hotSaleGoods(page, req, purchaserOrganAttractHotPushGoodsItem);
        return Result.ok(pageList);
    }

    /**
     * 招商团长热销店铺分页列表查询
     *
     * @param purchaserOrganAttractHotPushGoodsItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "招商团长热销店铺分页列表查询", notes = "招商团长热销店铺分页列表查询")
    @RequestMapping(value = "/hotSaleShop", method = RequestMethod.GET)
    public Result<?> hotSaleShop(PurchaserOrganAttractHotPushShopItem purchaserOrganAttractHotPushGoodsItem,
                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                 HttpServletRequest req) {
        // Binds onto a PurchaserOrganAttractHotPushShopItem, which the service uses as the filter
        // for the shop page.
        Page<PurchaserOrganAttractHotPushShopItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaserOrganAttractHotPushShopItem> pageList = organHeadService.hotSaleShop(page, req, purchaserOrganAttractHotPushGoodsItem);
        return Result.ok(pageList);
    }

    /**
     * 团长服务力图表数据
     *
     * @param id
     * @param days
     * @param categoryId
     * @return
     */
    @ApiOperation(value = "团长服务力图表数据", notes = "团长服务力图表数据")
    @RequestMapping(value = "/getChartData", method = RequestMethod.GET)
    public Result<?> getChartData(@RequestParam("id") String id,
                                  @RequestParam(name = "days", defaultValue = "30days") String days,
                                  @RequestParam(name = "categoryId", defaultValue = "") String categoryId) {
        // days defaults to the string "30days" and categoryId to the empty string; both reach the
        // service as given, and the raw Map it returns becomes the response body.
        Map chartData = organHeadService.getChartData(id,days,categoryId);
        return Result.ok(chartData);
    }

    /**
     * 查询详情头部信息
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "查询详情头部信息", notes = "查询详情头部信息")
    @RequestMapping(value = "/detail/top", method = RequestMethod.GET)
    @ApiCallCount(apiCode = "industry_institution_detail_data")
    public Result<?> detailTop(@RequestParam("id") String id){
        // Tagged with its own apiCode, distinct from the one the list endpoints use.
        return  Result.ok(organHeadService.detailTop(id));
    }


    /**
     * 查询详情页招商团长服务力
     *
     * @param id
     * @param days
     * @param categoryId
     * @return
     */
    @ApiOperation(value = "查询详情页招商团长服务力", notes = "查询详情页招商团长服务力")
    @RequestMapping(value = "/detail/attract", method = RequestMethod.GET)
    public Result<?> detail(@RequestParam("id") String id,
                                  @RequestParam(name = "days", defaultValue = "30days") String days,
                                  @RequestParam(name = "categoryId", defaultValue = "") String categoryId ){
       // Overloads detail(String) with two extra parameters, defaulted as in getChartData, and is
       // routed by its own path.
       return Result.ok(organHeadService.detailAttract(id,days,categoryId));
    }

    /**
     * 查询详情页达人服务力
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "查询详情页达人服务力", notes = "查询详情页达人服务力")
    @RequestMapping(value = "/detail/mcn", method = RequestMethod.GET)
    public Result<?> detailMcn(@RequestParam("id") String id){
        // Takes only the id; no period or category filter applies.
        return Result.ok(organHeadService.detailMcn(id));
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     * @return
     */
    @ApiOperation(value = "抖音MCN机构数据导出", notes = "抖音MCN机构数据导出")
    @GetMapping("/mcnExportXls")
    public ModelAndView mcnExportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // The whole query string arrives as a Map and goes, with the export class, to
        // BaseController.exportXls, which builds the returned view. The other three exports differ
        // only in the class they pass.
        return super.exportXls(request, object, PurchaserOrganMcnBodyDataExportServiceImpl.class);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     * @return
     */
    @ApiOperation(value = "抖音招商团长数据导出", notes = "抖音招商团长数据导出")
    @GetMapping("/attractExportXls")
    public ModelAndView attractExportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        return super.exportXls(request, object, PurchaserOrganAttractBodyDataExportServiceImpl.class);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     * @return
     */
    @ApiOperation(value = "小红书MCN机构数据导出", notes = "小红书抖音MCN机构数据导出")
    @GetMapping("/xhsMcnExportXls")
    public ModelAndView xhsMcnExportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        return super.exportXls(request, object, XhsPurchaserOrganMcnBodyDataExportServiceImpl.class);
    }

    /**
     * 快手招商团长数据导出
     *
     * @param request
     * @param object
     * @return
     */
    @ApiOperation(value = "快手招商团长数据导出", notes = "快手抖音招商团长数据导出")
    @GetMapping("/ksAttractExportXls")
    public ModelAndView ksAttractExportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        return super.exportXls(request, object, KsPurchaserOrganAttractBodyDataExportServiceImpl.class);
    }

    /**
     * 返回头像
     *
     * @param response
     * @param url
     * @throws IOException
     */
    @GetMapping("/getImage")
    public void getImage(HttpServletResponse response, @RequestParam("url") String url)
            throws IOException {
        // Logs the caller-supplied url before any check runs, so rejected URLs are logged as well.
        log.info("小红书头像图片流url:" + url);
        // A malformed url makes the URL constructor throw MalformedURLException, an IOException,
        // before anything is written to the response.
        URL httpUrl = new URL(url);
        // Headers are set before the output stream is written, since they can no longer change
        // once the response is committed.
        response.setHeader("Cache-Control", "no-store,no-store");
        response.setContentType("image/jpeg");
        ServletOutputStream outputStream = response.getOutputStream();
        BufferedImage image;
        // try-with-resources closes the upstream stream once decoding ends, whether or not
        // ImageIO.read succeeds.
        try (InputStream in = openPublicImageStream(httpUrl)) {
            // ImageIO.read returns null when no installed reader recognises the bytes.
            image = ImageIO.read(in);
        }
        // Re-encoding through ImageIO means only decoded pixels reach the client, never the raw
        // upstream bytes. JPEG has no alpha channel, so transparent images are flattened onto white.
        if (image != null && image.getColorModel().hasAlpha()) {
            BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = rgb.createGraphics();
            g.drawImage(image, 0, 0, Color.WHITE, null);
            g.dispose();
            image = rgb;
        }
        // Writes the JPEG encoding straight to the servlet output stream; nothing else has been
        // written to it before this call.
        ImageIO.write(image, "jpg", outputStream);
    }

    /**
     * Follows redirects by hand instead of letting HttpURLConnection do it, so each Location
     * target passes through checkPublicHttpUrl before any connection is made to it. It returns the
     * body stream of the first non-3xx response, and the caller owns and closes that stream.
     */
    private static InputStream openPublicImageStream(URL url) throws IOException {
        URL current = url;
        for (int i = 0; i <= MAX_IMAGE_REDIRECTS; i++) {
            // Runs on every iteration, including the first, so the original URL and each redirect
            // target are vetted alike.
            checkPublicHttpUrl(current);
            URLConnection conn = current.openConnection();
            // After checkPublicHttpUrl only http and https URLs remain, and the JDK opens both as
            // HttpURLConnection, but the cast below still needs this type check.
            if (!(conn instanceof HttpURLConnection)) {
                throw new IOException("Unsupported URL protocol: " + current.getProtocol());
            }
            HttpURLConnection http = (HttpURLConnection) conn;
            // With automatic redirects off, the loop sees the 3xx codes themselves instead of the
            // final response.
            http.setInstanceFollowRedirects(false);
            // getResponseCode sends the request. Codes 300 to 399, such as 302, take the redirect
            // branch; every other code, including 4xx and 5xx, falls through.
            int code = http.getResponseCode();
            if (code >= 300 && code < 400) {
                String location = http.getHeaderField("Location");
                // The redirect response's body is not needed, so the connection is released before
                // the next hop is opened.
                http.disconnect();
                if (location == null) {
                    throw new IOException("Redirect without location: " + current);
                }
                // The two-argument constructor resolves a relative Location against the current
                // URL, so a value like "/img/a.jpg" keeps the current protocol and host.
                current = new URL(current, location);
                continue;
            }
            // For a status of 400 or above, getInputStream throws an IOException, which propagates
            // to getImage.
            return http.getInputStream();
        }
        // Reached only after MAX_IMAGE_REDIRECTS + 1 requests have all returned redirects.
        throw new IOException("Too many redirects: " + url);
    }

    /**
     * Throws IOException unless the protocol is http or https (in any letter case), a host is
     * present, and every address the host resolves to lies outside the ranges tested below.
     */
    private static void checkPublicHttpUrl(URL url) throws IOException {
        String protocol = url.getProtocol();
        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
            throw new IOException("Unsupported URL protocol: " + protocol);
        }
        String host = url.getHost();
        if (host == null || host.isEmpty()) {
            throw new IOException("URL host missing: " + url);
        }
        // getAllByName returns every resolved address, and a single disallowed one rejects the
        // host. A host that cannot be resolved throws UnknownHostException, which is also an
        // IOException.
        for (InetAddress address : InetAddress.getAllByName(host)) {
            // IPv6 unique-local addresses lie in fc00::/7. Masking the first byte with 0xfe clears
            // its lowest bit, so first bytes 0xfc and 0xfd both compare equal to 0xfc.
            boolean uniqueLocalV6 = address instanceof Inet6Address
                    && (address.getAddress()[0] & 0xfe) == 0xfc;
            // Covers the wildcard, loopback, link-local, site-local (IPv4 private ranges and IPv6
            // fec0::/10) and multicast addresses. InetAddress has no built-in test for the
            // unique-local range, hence the extra flag.
            if (address.isAnyLocalAddress() || address.isLoopbackAddress()
                    || address.isLinkLocalAddress() || address.isSiteLocalAddress()
                    || address.isMulticastAddress() || uniqueLocalV6) {
                throw new IOException("URL host not allowed: " + host);
            }
        }
    }

}
