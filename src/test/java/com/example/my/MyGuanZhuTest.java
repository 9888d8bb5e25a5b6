package com.example.my;

import static org.junit.Assert.assertEquals;

import com.example.Jobs;
import com.example.faxian.jihe.xiang.FaXianJiHeActivity;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Following and fans lists, from Me's 我的关注 and 我的粉丝 (rows of the same look). */
@RunWith(RobolectricTestRunner.class)
public class MyGuanZhuTest {
	private static final String NAME = "list_item_tv_guanzhu_username", FOLLOW = "list_item_tv_guanzhu_guanzhu";

	@Test
	public void unfollowThenFollowAgain() {
		Phone phone = Jobs.login().tap("first_wo").tap("my_fragment_guanzhu");
		assertEquals(Arrays.asList("阿强", "小红"), phone.texts(NAME));
		phone.tap(FOLLOW, 0);
		assertEquals("已取消关注", phone.toast());
		assertEquals(Arrays.asList("+ 关注", "已关注"), phone.texts(FOLLOW));
		phone.tap(FOLLOW, 0);
		assertEquals("关注成功", phone.toast());
		assertEquals(Arrays.asList("已关注", "已关注"), phone.texts(FOLLOW));
		phone.back().tap("my_fragment_guanzhu");
		assertEquals(Arrays.asList("阿强", "小红"), phone.texts(NAME));
	}

	@Test
	public void anUnfollowedUserLeavesTheList() {
		Phone phone = Jobs.login().tap("first_wo").tap("my_fragment_guanzhu").tap(FOLLOW, 1);
		phone.back().tap("my_fragment_guanzhu");
		assertEquals(Arrays.asList("阿强"), phone.texts(NAME));
	}

	@Test
	public void followBackAFan() {
		Phone phone = Jobs.login("13800000002", "123456").tap("first_wo").tap("my_fragment_fenshi");
		assertEquals(Arrays.asList("阿强", "小明"), phone.texts(NAME));
		assertEquals(Arrays.asList("+ 关注", "已关注"), phone.texts(FOLLOW));
		phone.tap(FOLLOW, 0);
		assertEquals("关注成功", phone.toast());
		assertEquals("已关注", phone.texts(FOLLOW).get(0));
		phone.back().tap("my_fragment_guanzhu");
		assertEquals(Arrays.asList("阿强", "小明"), phone.texts(NAME));

		phone.back().tap("my_fragment_fenshi").tap("guanzhu_tiao", 0); // a fan's row opens their home page
		assertEquals(FaXianJiHeActivity.class, phone.top().getClass());
		assertEquals("阿强", phone.text("faxian_jiehe_xiang_name"));
	}
}
