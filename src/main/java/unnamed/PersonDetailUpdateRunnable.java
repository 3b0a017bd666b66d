/*
 * Fills a PersonDetailPageView from one PersonDetailData. It sets up the header, with avatar,
 * name, gender, info, intro, three stat counters and two action buttons, then the item list and
 * its more link. Each part is shown when its data exists and hidden otherwise. Click listeners
 * receive this runnable together with the item they act on. A null personData leaves every view as
 * it was.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.PersonDetailPageView;

//个人页面更新信息
public final class PersonDetailUpdateRunnable implements Runnable{
	private PersonDetailData personData;
	private PersonDetailPageView personDetailView;
	final BaseActivity activity;
	
	public PersonDetailUpdateRunnable(PersonDetailPageView personDetailView, PersonDetailData personData, BaseActivity activity) {
		this.personDetailView = personDetailView;
		this.personData = personData;
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (personData != null){
			// header itself must not be null. Only a null person hides the whole header, and the
			// two buttons are then left untouched.
			if (personData.header.person != null){
				PersonInfo person = personData.header.person;
				PersonDetailPageView.getHeaderView(personDetailView).setVisibility(View.VISIBLE);
				if(person != null){
					// Here and below, avatar, name, info and intro must not be null; an empty
					// string hides the matching view.
					if(!person.avatar.equals("")){
						PersonDetailPageView.getAvatarView(personDetailView).setVisibility(View.VISIBLE);
						// The 64 value converted by DensityUtil.dip2px is passed both to
						// resolveUrl and to display as width and height, so the avatar is square.
						int avatarSize = DensityUtil.dip2px(activity, 64f);
						PersonDetailPageView
								.getActivity(personDetailView)
								.imageLoader
								.display(activity, ApiClient.resolveUrl(activity, person.avatar, avatarSize, avatarSize),
										PersonDetailPageView.getAvatarView(personDetailView),
										PersonDetailPageView.getActivity(personDetailView).defaultImage, avatarSize, avatarSize, null,
										0);
					}else{
						PersonDetailPageView.getAvatarView(personDetailView).setVisibility(View.GONE);
					}
					if(!person.name.equals("")){
						PersonDetailPageView.getNameView(personDetailView).setVisibility(View.VISIBLE);
						PersonDetailPageView.getNameView(personDetailView).setText(person.name);
					}else{
						PersonDetailPageView.getNameView(personDetailView).setVisibility(View.GONE);
					}
					// Gender has only two states; anything not male gets the female drawable.
					if(person.male){
						PersonDetailPageView.getGenderView(personDetailView).setBackgroundResource(R.drawable.text_gender_male);
					}else{
						PersonDetailPageView.getGenderView(personDetailView).setBackgroundResource(R.drawable.text_gender_female);
					}
					if(!person.info.equals("")){
						PersonDetailPageView.getInfoView(personDetailView).setVisibility(View.VISIBLE);
						PersonDetailPageView.getInfoView(personDetailView).setText(person.info);
					}else{
						PersonDetailPageView.getInfoView(personDetailView).setVisibility(View.GONE);
					}
					if(!person.intro.equals("")){
						PersonDetailPageView.getIntroView(personDetailView).setVisibility(View.VISIBLE);
						PersonDetailPageView.getIntroView(personDetailView).setText(person.intro);
					}else{
						PersonDetailPageView.getIntroView(personDetailView).setVisibility(View.GONE);
					}
					// Each stat column is a third of the screen width less 10, using integer
					// division. A width of 1080 gives 1080/3-10 = 350, and 1000 gives 333-10 =
					// 323.
					PersonDetailPageView.getFirstStatView(personDetailView).getLayoutParams().width = PersonDetailPageView.getScreenWidth(personDetailView)/3-10;
					PersonDetailPageView.getSecondStatView(personDetailView).getLayoutParams().width = PersonDetailPageView.getScreenWidth(personDetailView)/3-10;
					PersonDetailPageView.getThirdStatView(personDetailView).getLayoutParams().width = PersonDetailPageView.getScreenWidth(personDetailView)/3-10;
					// Appending "" turns each count into a string for setText.
					PersonDetailPageView.getFirstCountView(personDetailView).setText(person.firstStat.count + "");
					PersonDetailPageView.getFirstLabelView(personDetailView).setText(person.firstStat.label);
					PersonDetailPageView.getSecondCountView(personDetailView).setText(person.secondStat.count + "");
					PersonDetailPageView.getSecondLabelView(personDetailView).setText(person.secondStat.label);
					PersonDetailPageView.getThirdCountView(personDetailView).setText(person.thirdStat.count + "");
					PersonDetailPageView.getThirdLabelView(personDetailView).setText(person.thirdStat.label);

					PersonDetailPageView.getFirstStatView(personDetailView).setOnClickListener(new PersonDetailFirstStatClickListener(this, person));
					PersonDetailPageView.getSecondStatView(personDetailView).setOnClickListener(new PersonDetailSecondStatClickListener(this, person));
					PersonDetailPageView.getThirdStatView(personDetailView).setOnClickListener(new PersonDetailThirdStatClickListener(this, person));
					

				}
				ActionButton firstButton = personData.header.firstButton;
				// A null first button is hidden. Otherwise its text is always set before its state
				// picks the look.
				if(firstButton != null){
					PersonDetailPageView.getFirstButton(personDetailView).setVisibility(View.VISIBLE);
					PersonDetailPageView.getFirstButton(personDetailView).setText(firstButton.text);
					// An active button gets the blue background and an inactive one the orange
					// background; the click listener is set in either case.
					if(firstButton.active){
						PersonDetailPageView.getFirstButton(personDetailView).setBackgroundResource(R.drawable.btn_blue_2);
							PersonDetailPageView.getFirstButton(personDetailView).setTextColor(Color.WHITE);
					}else{
						PersonDetailPageView.getFirstButton(personDetailView).setBackgroundResource(R.drawable.btn_orange_2);
							PersonDetailPageView.getFirstButton(personDetailView).setTextColor(personDetailView.getResources().getColor(R.color.white));
					}
					PersonDetailPageView.getFirstButton(personDetailView).setOnClickListener(new PersonDetailFirstButtonClickListener(this, firstButton));
				}else{
					PersonDetailPageView.getFirstButton(personDetailView).setVisibility(View.GONE);
				}

				ActionButton secondButton = personData.header.secondButton;
				if(secondButton != null){
					PersonDetailPageView.getSecondButton(personDetailView).setVisibility(View.VISIBLE);
					// An inactive second button is only disabled. Its text and listener are not
					// set, so any earlier ones stay.
					if(secondButton.active){
						PersonDetailPageView.getSecondButton(personDetailView).setEnabled(true);
						PersonDetailPageView.getSecondButton(personDetailView).setText(secondButton.text);
						PersonDetailPageView.getSecondButton(personDetailView).setOnClickListener(new PersonDetailSecondButtonClickListener(this, secondButton));
					}else{
						PersonDetailPageView.getSecondButton(personDetailView).setEnabled(false);
					}
				}else{
					PersonDetailPageView.getSecondButton(personDetailView).setVisibility(View.GONE);
				}
			}else{
				PersonDetailPageView.getHeaderView(personDetailView).setVisibility(View.GONE);
			}
			ListData listData = personData.list;
			if(listData != null){
				PersonDetailPageView.getListView(personDetailView).setVisibility(View.VISIBLE);
				// Each run builds a new adapter over listData.items, replacing any earlier one.
				PersonAdapter adapter = new PersonAdapter(personDetailView, activity,
						listData.items);
				PersonDetailPageView.getListView(personDetailView).setAdapter(adapter);
				// The more view shows only when moreAction exists, and its listener receives the
				// whole listData.
				if(listData.moreAction != null){
					PersonDetailPageView.getMoreView(personDetailView).setVisibility(View.VISIBLE);
					PersonDetailPageView.getMoreView(personDetailView).setOnClickListener(new PersonDetailListMoreClickListener(this, listData));
				}else{
					PersonDetailPageView.getMoreView(personDetailView).setVisibility(View.GONE);
				}
			}else{
				// A null list hides both the list and the more view.
				PersonDetailPageView.getListView(personDetailView).setVisibility(View.GONE);
				PersonDetailPageView.getMoreView(personDetailView).setVisibility(View.GONE);
			}
		}
	}
}
