// Backend stand-in for tests and local runs (the real training/exam server can't be had): the post
// feed (动态) and people — posts with uploads, likes, comments, follows, the interaction messages
// with their unread counts and clearing, the message and profile counts, and follow lists.
// queryType 1 is the public platform, 2 the user's company; for follows, 2 means colleagues.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.BackendServer.Part;
import stubserver.BackendServer.Req;
import stubserver.Store.Comment;
import stubserver.Store.Follow;
import stubserver.Store.Post;
import stubserver.Store.Praise;
import stubserver.Store.User;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.map;
import static stubserver.BackendServer.page;

final class FeedRoutes {

	private static final int COMMENTS = 1, PRAISES = 2, FOLLOWS = 3;

	private final Store st;

	FeedRoutes(BackendServer s) {
		st = s.store;
		s.route("dongtaiHome", this::dongtaiHome);
		s.route("dongtaiComment", this::dongtaiComment);
		s.route("dongtaiDo", this::dongtaiDo);
		s.route("addDongtai", this::addDongtai);
		s.route("hudongPinglun", r -> hudong(r, COMMENTS));
		s.route("hudongDianzan", r -> hudong(r, PRAISES));
		s.route("hudongGuanzhu", r -> hudong(r, FOLLOWS));
		s.route("dongtaiEmpty", this::dongtaiEmpty);
		s.route("queryMsgSum", this::queryMsgSum);
		s.route("followList", this::followList);
	}

	/** A public post, or a company post the user's company wrote. */
	private boolean inPlatform(Post p, int q, User u) {
		return p.queryType == q && (q == 1 || u.companyId != 0 && st.user(p.userId).companyId == u.companyId);
	}

	private Map<String, Object> postRow(Req r, Post p, User u) {
		User a = st.user(p.userId);
		return map("dataId", p.id, "userId", a.id, "avatarUrl", r.url(a.userThumb), "realName", Store.display(a),
				"addTime", p.addTime, "content", p.content, "videoUrl", r.url(p.videoUrl), "videoImg", r.url(p.videoImg),
				"imgList", p.images.stream().map(i -> map("bigImg", r.url(i))).collect(Collectors.toList()),
				"praisedSum", Store.all(st.praises, x -> x.postId == p.id).size(),
				"commentSum", Store.all(st.comments, x -> x.postId == p.id).size(),
				"isPraised", u != null && Store.find(st.praises, x -> x.postId == p.id && x.userId == u.id) != null ? 1 : 0,
				"isFollow", u != null && st.follows(u.id, a.id) ? 1 : 0,
				"isAllowDel", u != null && u.id == a.id ? 1 : 0);
	}

	/**
	 * lookType 1 all posts, 2 posts of people the user follows, 3 the user's own posts. allSum is the
	 * unread message count, or for lookType 3 the likes the user's posts got.
	 */
	private Map<String, Object> dongtaiHome(Req r) {
		int q = r.i("queryType", 1);
		int look = r.i("lookType", 1);
		long cat = r.l("categoryId");
		User u = q == 2 || look != 1 ? r.user() : r.user;
		List<Post> list = Store.all(st.posts, p -> inPlatform(p, q, u) && (cat == 0 || p.categoryId == cat)
				&& (look == 2 ? st.follows(u.id, p.userId) : look != 3 || p.userId == u.id));
		list.sort((a, b) -> Long.compare(b.id, a.id));
		int allSum = u == null ? 0 : look == 3
				? Store.all(st.praises, x -> list.stream().anyMatch(p -> p.id == x.postId)).size()
				: unread(u, 1) + unread(u, 2);
		return map("faxianList", page(list, r).stream().map(p -> postRow(r, p, u)).collect(Collectors.toList()),
				"categoryList", LearnRoutes.categories("全部", st.postCategories), "allSum", allSum);
	}

	private Post post(Req r) {
		Post p = st.post(r.l("dataId"));
		if (p == null) {
			throw fail("动态不存在");
		}
		return p;
	}

	/** A post with its comments; the reply's dataId is the author (what its follow button sends). */
	private Map<String, Object> dongtaiComment(Req r) {
		Post p = post(r);
		if (p.queryType == 2 && !inPlatform(p, 2, r.user())) {
			throw fail("您无权查看该内容");
		}
		Map<String, Object> m = postRow(r, p, r.user);
		m.keySet().removeAll(Arrays.asList("userId", "videoUrl", "videoImg"));
		m.put("dataId", p.userId);
		m.put("commentList", Store.all(st.comments, c -> c.postId == p.id).stream().map(c -> {
			User a = st.user(c.userId);
			return map("dataId", c.id, "avatarUrl", r.url(a.userThumb), "realName", Store.display(a),
					"addTime", c.addTime, "content", c.content);
		}).collect(Collectors.toList()));
		return m;
	}

	/** type 1 follow / 2 unfollow a user; 3 like / 4 unlike, 5 delete, 6 comment (content) a post. */
	private Map<String, Object> dongtaiDo(Req r) {
		User u = r.user();
		long id = r.l("dataId");
		String type = r.s("type");
		if (type.equals("1") || type.equals("2")) {
			User t = st.user(id);
			if (t == null) {
				throw fail("用户不存在");
			}
			if (t.id == u.id) {
				throw fail("不能关注自己");
			}
			Follow f = Store.find(st.follows, x -> x.userId == u.id && x.targetId == t.id);
			if (type.equals("2")) {
				st.follows.remove(f);
			} else if (f == null) {
				f = new Follow();
				f.id = st.newId();
				f.userId = u.id;
				f.targetId = t.id;
				f.addTime = Store.now();
				st.follows.add(f);
			}
			return map();
		}
		Post p = post(r);
		Praise mine = Store.find(st.praises, x -> x.postId == p.id && x.userId == u.id);
		switch (type) {
			case "3":
				if (mine == null) {
					mine = new Praise();
					mine.id = st.newId();
					mine.postId = p.id;
					mine.userId = u.id;
					mine.addTime = Store.now();
					st.praises.add(mine);
				}
				break;
			case "4":
				st.praises.remove(mine);
				break;
			case "5":
				if (p.userId != u.id) {
					throw fail("只能删除自己的动态");
				}
				st.posts.remove(p);
				st.praises.removeIf(x -> x.postId == p.id);
				st.comments.removeIf(x -> x.postId == p.id);
				break;
			case "6":
				if (r.s("content").isEmpty()) {
					throw fail("评论内容不能为空");
				}
				Comment c = new Comment();
				c.id = st.newId();
				c.postId = p.id;
				c.userId = u.id;
				c.content = r.s("content");
				c.addTime = Store.now();
				st.comments.add(c);
				break;
			default:
				throw fail("参数错误");
		}
		return map();
	}

	/** A new post: part videoFile (video) and videoImg (cover), or image parts file1..fileN. */
	private Map<String, Object> addDongtai(Req r) {
		User u = r.user();
		int q = r.i("queryType", 1);
		if (q == 2 && u.companyId == 0) {
			throw fail("您无企业用户权限");
		}
		Post p = new Post();
		for (Part part : r.parts) {
			if (part.filename == null || part.data.length == 0) {
				continue;
			}
			String path = st.saveFile(part.filename, part.data);
			if (part.name.equals("videoFile")) {
				p.videoUrl = path;
			} else if (part.name.equals("videoImg")) {
				p.videoImg = path;
			} else {
				p.images.add(path);
			}
		}
		p.content = r.s("content");
		if (p.content.isEmpty() && p.videoUrl == null && p.images.isEmpty()) {
			throw fail("内容不能为空");
		}
		p.id = st.newId();
		p.userId = u.id;
		p.queryType = q;
		p.categoryId = r.l("categoryId");
		p.addTime = Store.now();
		st.posts.add(p);
		return map("dataId", p.id);
	}

	private long mark(User u, int q, int kind, String what) {
		return st.marks.getOrDefault(u.id + "|" + q + "|" + kind + "|" + what, 0L);
	}

	/** One interaction message: a comment or like on the user's post, or a new follower. */
	private static class Event {
		long id;
		User actor;
		Post post;
		String addTime, text;

		Event(long id, User actor, Post post, String addTime, String text) {
			this.id = id;
			this.actor = actor;
			this.post = post;
			this.addTime = addTime;
			this.text = text;
		}
	}

	/** Messages of a kind for the user on platform q (follows: 2 colleagues, 1 others), newer than the last clear. */
	private List<Event> events(User u, int q, int kind) {
		long cleared = mark(u, q, kind, "clear");
		List<Event> out = new ArrayList<>();
		if (kind == FOLLOWS) {
			st.follows.stream().filter(f -> f.targetId == u.id && f.id > cleared
					&& Store.colleagues(u, st.user(f.userId)) == (q == 2))
					.forEach(f -> out.add(new Event(f.id, st.user(f.userId), null, f.addTime, null)));
		} else {
			for (Post p : Store.all(st.posts, x -> x.userId == u.id && x.queryType == q)) {
				if (kind == COMMENTS) {
					st.comments.stream().filter(c -> c.postId == p.id && c.userId != u.id && c.id > cleared)
							.forEach(c -> out.add(new Event(c.id, st.user(c.userId), p, c.addTime, c.content)));
				} else {
					st.praises.stream().filter(x -> x.postId == p.id && x.userId != u.id && x.id > cleared)
							.forEach(x -> out.add(new Event(x.id, st.user(x.userId), p, x.addTime, null)));
				}
			}
		}
		out.sort((a, b) -> Long.compare(b.id, a.id));
		return out;
	}

	private int unread(User u, int q, int kind) {
		long read = mark(u, q, kind, "read");
		return (int) events(u, q, kind).stream().filter(e -> e.id > read).count();
	}

	private int unread(User u, int q) {
		return unread(u, q, COMMENTS) + unread(u, q, PRAISES) + unread(u, q, FOLLOWS);
	}

	/** A message list; the unread counts are those before this reading, then the kind counts as read. */
	private Map<String, Object> hudong(Req r, int kind) {
		User u = r.user();
		int q = r.i("queryType", 1);
		Map<String, Object> m = map("plSum", unread(u, q, COMMENTS), "dzSum", unread(u, q, PRAISES), "gzSum", unread(u, q, FOLLOWS));
		List<Map<String, Object>> rows = page(events(u, q, kind), r).stream().map(e -> {
			Map<String, Object> row = map("avatarUrl", r.url(e.actor.userThumb), "realName", Store.display(e.actor), "addTime", e.addTime);
			if (kind == COMMENTS) {
				row.put("dataId", e.post.id);
				row.put("plContent", e.text);
			}
			if (e.post != null) {
				row.put("content", e.post.content);
				row.put("videoImg", r.url(e.post.videoImg));
				row.put("imgList", e.post.images.stream().map(i -> map("thumbImg", r.url(i))).collect(Collectors.toList()));
			}
			return row;
		}).collect(Collectors.toList());
		m.put(kind == FOLLOWS ? "guanzhuList" : "faxianList", rows);
		st.marks.put(u.id + "|" + q + "|" + kind + "|read", st.lastId());
		return m;
	}

	/** Clears the messages of a kind (type 1 comments, 2 likes, 3 follows) on platform q. */
	private Map<String, Object> dongtaiEmpty(Req r) {
		User u = r.user();
		int kind = r.i("type", 0);
		if (kind < COMMENTS || kind > FOLLOWS) {
			throw fail("参数错误");
		}
		st.marks.put(u.id + "|" + r.i("queryType", 1) + "|" + kind + "|clear", st.lastId());
		return map();
	}

	/**
	 * type 1: unread messages (faxianSum), 0 for a guest; type 2: fans, follows and posts (fsSum, gzSum, dtSum).
	 * Platform 2 counts colleagues and company posts, 1 the rest, so the two replies add up.
	 */
	private Map<String, Object> queryMsgSum(Req r) {
		int q = r.i("queryType", 1);
		if ("1".equals(r.s("type"))) {
			return map("faxianSum", r.user == null ? 0 : unread(r.user, q));
		}
		User u = r.user();
		if (!"2".equals(r.s("type"))) {
			throw fail("参数错误");
		}
		return map("fsSum", Store.all(st.follows, f -> f.targetId == u.id && Store.colleagues(u, st.user(f.userId)) == (q == 2)).size(),
				"gzSum", Store.all(st.follows, f -> f.userId == u.id && Store.colleagues(u, st.user(f.targetId)) == (q == 2)).size(),
				"dtSum", Store.all(st.posts, p -> p.userId == u.id && p.queryType == q).size());
	}

	/**
	 * type 1 the user's fans, 2 the people the user follows; queryType 2 only colleagues. sum: how many
	 * of them (colleagues, for queryType 2) the user does not follow.
	 */
	private Map<String, Object> followList(Req r) {
		User u = r.user();
		boolean company = "2".equals(r.s("queryType"));
		boolean fans = "1".equals(r.s("type"));
		List<Follow> list = Store.all(st.follows, f -> (fans ? f.targetId : f.userId) == u.id
				&& (!company || Store.colleagues(u, st.user(fans ? f.userId : f.targetId))));
		list.sort((a, b) -> Long.compare(b.id, a.id));
		int sum = company ? Store.all(st.users, x -> Store.colleagues(u, x) && !st.follows(u.id, x.id)).size()
				: Store.all(list, f -> !st.follows(u.id, fans ? f.userId : f.targetId)).size();
		return map("sum", sum, "userList", page(list, r).stream().map(f -> {
			User o = st.user(fans ? f.userId : f.targetId);
			return map("dataId", o.id, "avatarUrl", r.url(o.userThumb), "realName", Store.display(o), "signature", o.signature);
		}).collect(Collectors.toList()));
	}
}
