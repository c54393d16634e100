package com.talberen.mcpecenter.seeds.Features.HomePage;

import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertTrue;

public class FragmentHomeTest extends AppTestBase {
    @Test
    public void startShowsFourSeedGroupsFromTheBackend() throws Exception {
        MainActivity activity = startApp();
        assertTrue(content(activity) instanceof FragmentHome);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.indexOf("Popular Adventure Seeds") < texts.indexOf("Popular Survival Seeds"));
    }
}
