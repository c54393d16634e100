package com.talberen.mcpecenter.seeds.zzscratch;

import android.content.pm.PackageInfo;

import com.google.gson.Gson;
import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.DependencyInjection.Constant;
import com.talberen.mcpecenter.seeds.Features.Detail.GoDetailAction.GoDetailAction;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog.BuyCoinDialog;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.FragmentItemDetail;
import com.talberen.mcpecenter.seeds.Features.ListItem.FragmentListItem;
import com.talberen.mcpecenter.seeds.Features.News.NewsDetailFragment;
import com.talberen.mcpecenter.seeds.ImportItem.Install;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.Network.Models.NewsItem;
import com.talberen.mcpecenter.seeds.Service.Implement.GoListItemService;
import com.talberen.mcpecenter.seeds.Service.Implement.GoNewsDetailService;
import com.talberen.mcpecenter.seeds.Service.Implement.ItemService;

import co.pamobile.pacore.Listener.NetworkAsyncListener;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.*;

public class ServicesScratchTest extends AppTestBase {
    @Test
    public void services() throws Exception {
        MainActivity a = startApp();
        PackageInfo pi = new PackageInfo(); pi.packageName = "com.mojang.minecraftpe"; pi.versionName = "1.16.0";
        Shadows.shadowOf(a.getPackageManager()).installPackage(pi);
        Item item = new Gson().fromJson("{\"item_id\":\"1\",\"item_name\":\"Lost Temple Valley\",\"type_id\":\"6\",\"category_id\":\"1\",\"price\":0,\"download_count\":\"3\",\"create_time\":\"2020-01-01 00:00:00\",\"image_url\":\"https://seeds-server.example/x.png\",\"file_url\":\"https://seeds-server.example/mine-craft-sv/files/1/Lost_Temple_Valley.zip\"}", Item.class);
        new GoDetailAction().goDetail(a, item);
        settle(500);
        assertTrue(content(a) instanceof FragmentItemDetail);
        final String[] out = new String[3];
        new ItemService().LoadItemComment(a, item, new NetworkAsyncListener() {
            public void OnSuccess(String m) { out[0] = m; }
            public void OnError(String m) { out[0] = "ERR " + m; }
        });
        new ItemService().SetDownloadCount(a, item, new NetworkAsyncListener() {
            public void OnSuccess(String m) { out[1] = m; }
            public void OnError(String m) { out[1] = "ERR " + m; }
        });
        new ItemService().LoadSuggestItem(a, item, new NetworkAsyncListener() {
            public void OnSuccess(String m) { out[2] = m; }
            public void OnError(String m) { out[2] = "ERR " + m; }
        });
        waitFor(() -> out[0] != null && out[1] != null && out[2] != null);
        System.out.println("COMMENTS " + out[0]); System.out.println("COUNT " + out[1]); System.out.println("SUGGEST " + out[2]);
        new Install(a, item).beginInstallation();
        File worlds = new File(Constant.MINECRAFT_WORLD_DIR);
        waitFor(() -> worlds.list() != null && worlds.list().length > 0);
        System.out.println("WORLDS " + Arrays.toString(worlds.list()));
        new GoListItemService().goListItem(a, 6);
        settle(300);
        assertTrue(content(a) instanceof FragmentListItem);
        NewsItem news = new Gson().fromJson("{\"news_id\":\"1\",\"news_title\":\"t\"}", NewsItem.class);
        new GoNewsDetailService().goNewsDetailItem(a, news);
        settle(300);
        assertTrue(content(a) instanceof NewsDetailFragment);
        BuyCoinDialog d = new BuyCoinDialog(a, a);
        d.show();
        settle(100);
        System.out.println("BUYCOIN ok");
    }
}
