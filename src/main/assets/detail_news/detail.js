// The article template's script, shared by 001.html and 002.html. The app talks to the page
// through the bridge "java" (NewsDetailTemplateActivity.JSBridgeInterface): it calls the functions
// below (setBody, setTop, changedToTop, setCommentTop, setMoreCommentReply,
// changeWeMediaSubscribeStatus, changeBodyFontSize, setVoteResult, stopMedia), and the page calls
// the bridge's @JavascriptInterface methods back.
var article = null;

function bridge() {
  return window.java || null;
}

function el(tag, cls, text) {
  var e = document.createElement(tag);
  if (cls) e.className = cls;
  if (text !== undefined && text !== null) e.textContent = text;
  return e;
}

// The article's JSON comes from java.getBody(); color is the theme colour of links and buttons.
function setBody(unused, color) {
  var j = bridge();
  if (!j) return;
  try {
    article = JSON.parse(j.getBody());
  } catch (e) {
    return;
  }
  if (color) document.documentElement.style.setProperty("--theme", color);
  renderHead();
  renderText();
  renderAds();
  renderActions();
  renderVote();
  renderRelated();
  renderComments();
}

function renderHead() {
  document.getElementById("title").textContent = article.title || "";
  document.getElementById("source").textContent = (article.source || "") + " " + (article.publishTime || "");
  var cover = document.getElementById("cover");
  if (cover) {
    if (article.imgUrl) {
      cover.src = article.imgUrl;
      cover.style.display = "block";
    } else {
      cover.style.display = "none";
    }
  }
  var media = article.SelfMediaFre;
  var box = document.getElementById("wemedia");
  if (media && media.isSelfMediaFre) {
    box.style.display = "flex";
    document.getElementById("wemedia_name").textContent = media.selfMediaFreChannelName || "";
    document.getElementById("wemedia_logo").src = media.logoUrl || "";
    document.getElementById("wemedia_logo").onclick = function () {
      bridge().onClickWeMediaDetail(media.selfMediaFreChannelId);
    };
    document.getElementById("wemedia_sub").onclick = function () {
      bridge().subscribeWeMedia(media.selfMediaFreChannelId);
    };
  }
}

// Images open the viewer with every picture of the text; links marked with data-content-id open
// that content; videos report themselves to the app.
function renderText() {
  var text = document.getElementById("text");
  text.innerHTML = article.text || "";
  var images = text.getElementsByTagName("img");
  var urls = [];
  for (var i = 0; i < images.length; i++) urls.push(images[i].src);
  for (var k = 0; k < images.length; k++) {
    (function (index) {
      images[index].onclick = function () {
        bridge().onClickImage(JSON.stringify(urls), urls[index], String(index));
      };
    })(k);
  }
  var links = text.querySelectorAll("[data-content-id]");
  for (var n = 0; n < links.length; n++) {
    (function (a) {
      a.onclick = function (ev) {
        ev.preventDefault();
        bridge().onClickContentLink(a.getAttribute("data-content-id"), a.getAttribute("data-id"), a.getAttribute("data-type"));
      };
    })(links[n]);
  }
  var videos = text.getElementsByTagName("video");
  for (var v = 0; v < videos.length; v++) {
    (function (video) {
      video.onplay = function () {
        bridge().onClickVideo(JSON.stringify({src: video.currentSrc || video.src}));
      };
    })(videos[v]);
  }
}

function renderAds() {
  var box = document.getElementById("ads");
  box.innerHTML = "";
  (article.ads || []).forEach(function (ad) {
    var item = el("div", "ad");
    var img = el("img");
    img.src = ad.imgUrl;
    item.appendChild(img);
    item.appendChild(el("div", "ad-title", ad.title));
    item.onclick = function () {
      bridge().onClickAd(JSON.stringify(ad));
    };
    box.appendChild(item);
  });
}

function renderActions() {
  document.getElementById("top_count").textContent = article.topCount || 0;
  document.getElementById("top").onclick = function () {
    bridge().onClickTop();
  };
  document.getElementById("share_wx").onclick = function () { bridge().onClickShareToWeiXin(); };
  document.getElementById("share_moments").onclick = function () { bridge().onClickShareToMoments(); };
  document.getElementById("share_qq").onclick = function () { bridge().onClickShareToQQ(); };
  document.getElementById("share_sina").onclick = function () { bridge().onClickShareToSina(); };
  document.getElementById("share_more").onclick = function () { bridge().onClickShareToMore(); };
  document.getElementById("report").onclick = function () { bridge().onClickReportContent(); };
}

// The vote of the article ({voteId, title, subtopicList: [{subtopicId, subtopicTitle, itemList}]}):
// one choice per subtopic, submitted together.
function renderVote() {
  var box = document.getElementById("vote");
  box.innerHTML = "";
  var vote = article.vote;
  if (!vote || !vote.subtopicList || !vote.subtopicList.length) {
    box.style.display = "none";
    return;
  }
  box.style.display = "block";
  box.appendChild(el("div", "section-title", vote.title));
  vote.subtopicList.forEach(function (sub) {
    box.appendChild(el("div", "vote-sub", sub.subtopicTitle));
    (sub.itemList || []).forEach(function (item) {
      var label = el("label", "vote-item");
      var input = el("input");
      input.type = sub.multiselect == 1 ? "checkbox" : "radio";
      input.name = "sub" + sub.subtopicId;
      input.value = item.itemId;
      label.appendChild(input);
      label.appendChild(document.createTextNode(" " + item.title));
      label.appendChild(el("span", "vote-count", item.count));
      box.appendChild(label);
    });
  });
  var submit = el("button", "btn", "投票");
  submit.onclick = function () {
    var chosen = [];
    var inputs = box.getElementsByTagName("input");
    for (var i = 0; i < inputs.length; i++) if (inputs[i].checked) chosen.push(inputs[i].value);
    if (chosen.length) bridge().submitVote(String(vote.voteId), chosen.join(","), vote.drawRaffleId ? String(vote.drawRaffleId) : "");
  };
  box.appendChild(submit);
  if (vote.linkVoteId) {
    var more = el("div", "link", "查看投票详情");
    more.onclick = function () { bridge().jumpToVoteContentById(vote.linkVoteId); };
    box.appendChild(more);
  }
}

function renderRelated() {
  var box = document.getElementById("related");
  box.innerHTML = "";
  var list = article.relatedList || [];
  box.style.display = list.length ? "block" : "none";
  if (!list.length) return;
  box.appendChild(el("div", "section-title", "相关内容"));
  list.forEach(function (r) {
    var row = el("div", "related");
    row.appendChild(el("div", "related-title", r.title));
    row.appendChild(el("div", "meta", r.publishTime));
    row.onclick = function () { bridge().onClickRelatedContent(String(r.id)); };
    box.appendChild(row);
  });
}

function renderComments() {
  var box = document.getElementById("comments");
  box.innerHTML = "";
  box.appendChild(el("div", "section-title", "热门评论"));
  var list = article.commentList || [];
  if (!list.length) box.appendChild(el("div", "meta", "暂无评论，快来抢沙发"));
  list.forEach(function (c) {
    var row = el("div", "comment");
    row.id = "comment_" + c.id;
    row.appendChild(el("div", "comment-name", c.memberName));
    row.appendChild(el("div", "comment-text", c.comment));
    var bar = el("div", "meta");
    bar.appendChild(el("span", "", c.createTime + " "));
    var top = el("span", "comment-top" + (c.isToped == 1 ? " toped" : ""), "赞 " + (c.topCount || 0));
    top.onclick = function () { bridge().onClickTopComment(String(c.id)); };
    bar.appendChild(top);
    var reply = el("span", "comment-reply", " 回复");
    reply.onclick = function () { bridge().onClickReplyComment(String(c.id)); };
    bar.appendChild(reply);
    row.appendChild(bar);
    if (c.replyIds) {
      var more = el("div", "link", "查看回复");
      more.onclick = function () { bridge().onClickMoreCommentReply(String(c.id), c.replyIds); };
      row.appendChild(more);
      row.appendChild(el("div", "replies"));
    }
    box.appendChild(row);
  });
  var all = el("div", "link", "查看更多评论");
  all.onclick = function () { bridge().onClickMoreComment(); };
  box.appendChild(all);
}

// The article's like count and its liked state.
function setTop(count) {
  document.getElementById("top_count").textContent = count;
}

function changedToTop() {
  document.getElementById("top").className = "action toped";
}

function setCommentTop(commentId, count) {
  var row = document.getElementById("comment_" + commentId);
  if (!row) return;
  var top = row.querySelector(".comment-top");
  top.textContent = "赞 " + count;
  top.className = "comment-top toped";
}

// The replies of a comment ({data: {list: [...]}}); read back through the bridge, as the text may
// not survive the call's quoting.
function setMoreCommentReply(commentId, unused) {
  var row = document.getElementById("comment_" + commentId);
  if (!row) return;
  var list = [];
  try {
    var json = JSON.parse(bridge().getMoreCommentReply());
    list = (json.data && json.data.list) || [];
  } catch (e) {
    return;
  }
  var box = row.querySelector(".replies");
  box.innerHTML = "";
  list.forEach(function (r) {
    box.appendChild(el("div", "reply", r.memberName + "：" + r.comment));
  });
}

function changeWeMediaSubscribeStatus(state) {
  var sub = document.getElementById("wemedia_sub");
  if (!sub) return;
  sub.textContent = state == 1 ? "已关注" : "+ 关注";
  sub.className = state == 1 ? "btn subscribed" : "btn";
}

// The text zoom in percent (100 is normal).
function changeBodyFontSize(size) {
  var zoom = parseInt(size, 10) || 100;
  document.getElementById("text").style.fontSize = (17 * zoom / 100) + "px";
}

// The vote's answer ({suc, message, data}); the page shows its message.
function setVoteResult(unused) {
  var box = document.getElementById("vote");
  var result = {};
  try {
    result = JSON.parse(bridge().getVoteResult());
  } catch (e) {
    return;
  }
  var note = box.querySelector(".vote-result") || box.appendChild(el("div", "vote-result"));
  note.textContent = result.message || "";
}

function stopMedia() {
  var media = document.querySelectorAll("video, audio");
  for (var i = 0; i < media.length; i++) media[i].pause();
}
