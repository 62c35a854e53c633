/*
 * Fetches sleep audio, audio albums, liked tracks and hypnotic videos from the media service and
 * hands the results to a SleepView. Every request uses the same pattern: build an optional
 * parameter map, create an ApiService on Constants.BASE_URL_MEDIA, and register the call with
 * addIOSubscription along with an ApiSubscriber callback. Loading music is a two-stage cascade:
 * getMusic delivers the category list and then starts one getMusicList request per album it
 * contains. Liking and unliking a track both end by reloading the liked list, so the view is
 * refreshed after either call.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.bean.ServerMusicBean;
import com.melnovio.cherohealth.consumer.bean.ServerVideoBean;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.SleepView;
import com.melnovio.cherohealth.consumer.music.Music;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepPresent extends BasePresent<SleepView> {

    /**
     * Loads the categories and the albums nested in them, then requests the track list of each
     * album in turn.
     */
    public void getMusic(String hypnoticType) {
        Map<String, String> params = new HashMap<>();
        // A null type is left out of the map, so the request carries no hypnoticType filter at
        // all.
        if (hypnoticType != null) params.put("hypnoticType", hypnoticType);
        addIOSubscription(ApiRetrofitClient.buildSingleRetrofit(Constants.BASE_URL_MEDIA).create(ApiService.class).getHypnoticAudios(params),
                new ApiSubscriber<>(new ApiCallBack<List<ServerMusicBean>>() {
                    @Override
                    public void onSuccess(List<ServerMusicBean> bean) {
                        // The category list goes to the view before any track list is requested,
                        // so albums can appear while their tracks are still loading.
                        if (getView() != null) getView().getAlbumList(bean);

                        // One getMusicList request starts for each album in each category. For
                        // example, two categories holding 3 and 2 albums start 5 separate
                        // requests, and their results can arrive in any order.
                        for (ServerMusicBean serverMusicBean : bean) {
                            List<ServerMusicBean.Album> albums = serverMusicBean.getAlbums();
                            for (ServerMusicBean.Album album : albums) {
                                getMusicList(album.getId());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            // UNKNOWN_CODE maps to the generic network-error string resource. Any
                            // other code shows the server's own message text.
                            if (code == ApiSubscriber.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                        }
                    }
                }));
    }

    /**
     * Fetches the tracks of one album. getMusic calls it per album, but it can also be called on
     * its own.
     */
    public void getMusicList(String albumId) {
        Map<String, String> params = new HashMap<>();
        params.put("albumId", albumId);
        addIOSubscription(ApiRetrofitClient.buildSingleRetrofit(Constants.BASE_URL_MEDIA).create(ApiService.class).getMusicList(params),
                new ApiSubscriber<>(new ApiCallBack<List<Music>>() {
                    @Override
                    public void onSuccess(List<Music> bean) {
                        // albumId is captured from the method argument, so the view can tell which
                        // album a list belongs to when several requests are in flight.
                        if (getView() != null) getView().getMusicList(albumId, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            if (code == ApiSubscriber.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                        }
                    }
                }));
    }

    /**
     * Likes a single resource for the user identified by header. The response body is ignored.
     */
    public void addLike(String header, String resourceId) {
        Map<String, String> params = new HashMap<>();
        params.put("resourceId", resourceId);
        addIOSubscription(ApiRetrofitClient.buildSingleRetrofit(Constants.BASE_URL_MEDIA).create(ApiService.class).addLikeMusic(header, params),
                new ApiSubscriber<>(new ApiCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // The liked list is reloaded whether the like succeeded or failed, so the
                        // view ends up showing the server's current state instead of an optimistic
                        // guess.
                        getLike(header, null, null);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getLike(header, null, null);
                    }
                }));
    }

    /**
     * Loads the liked tracks. size and date are optional and are only sent when non-null. addLike
     * and deleteLike call it with both null.
     */
    public void getLike(String header, Integer size, Long date) {
        Map<String, Object> params = new HashMap<>();
        if (size != null) params.put("size", size);
        if (date != null) params.put("date", date);
        addIOSubscription(ApiRetrofitClient.buildSingleRetrofit(Constants.BASE_URL_MEDIA).create(ApiService.class).getLikeMusic(header, params),
                new ApiSubscriber<>(new ApiCallBack<List<Music>>() {
                    @Override
                    public void onSuccess(List<Music> bean) {
                        if (getView() != null) getView().getLikeList(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            if (code == ApiSubscriber.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                        }
                    }
                }));
    }

    /**
     * resourceIds is sent as a single string value, so several ids must already be joined into
     * that string by the caller.
     */
    public void deleteLike(String header, String resourceIds) {
        Map<String, String> params = new HashMap<>();
        params.put("resourceIds", resourceIds);
        addIOSubscription(ApiRetrofitClient.buildSingleRetrofit(Constants.BASE_URL_MEDIA).create(ApiService.class).deleteLikeMusic(header, params),
                new ApiSubscriber<>(new ApiCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // Just as in addLike, both outcomes reload the liked list.
                        getLike(header, null, null);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getLike(header, null, null);
                    }
                }));
    }

    /**
     * Each of hypnoticType, size and orderNum is optional and is added to the query map only when
     * non-null.
     */
    public void getVideoList(String hypnoticType, Integer size, Integer orderNum) {
        Map<String, Object> params = new HashMap<>();
        if (hypnoticType != null) params.put("hypnoticType", hypnoticType);
        if (size != null) params.put("size", size);
        if (orderNum != null) params.put("orderNum", orderNum);
        addIOSubscription(ApiRetrofitClient.buildSingleRetrofit(Constants.BASE_URL_MEDIA).create(ApiService.class).getHypnoticVideos(params),
                new ApiSubscriber<>(new ApiCallBack<List<ServerVideoBean>>() {
                    @Override
                    public void onSuccess(List<ServerVideoBean> bean) {
                        if (getView() != null) getView().getVideoList(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            if (code == ApiSubscriber.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                        }
                    }
                }));
    }

}
