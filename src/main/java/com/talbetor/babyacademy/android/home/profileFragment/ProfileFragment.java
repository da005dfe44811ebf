/*
 * Shows the signed-in user's babies in a two-column grid and shows presenter messages as short
 * toasts. onCreateView inflates the layout, binds the views, creates and attaches a new presenter,
 * then asks it for the children. The presenter answers through setChildrenRecyclerView, which
 * builds a ProfileAdapter that also receives the presenter so item actions can reach it.
 */
package com.talbetor.babyacademy.android.home.profileFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.adapters.ProfileAdapter;
import com.talbetor.babyacademy.android.base.BaseFragment;
import com.talbetor.babyacademy.android.models.reponses.AddBabyResponse;

import java.util.ArrayList;

public class ProfileFragment extends BaseFragment implements ProfileFragmentContract.View {
  @BindView(R.id.babies_recycler_view)
  RecyclerView babiesRecyclerView;

  ProfileFragmentPresenter presenter;

  public static ProfileFragment newInstance() {
    // Created with an empty arguments bundle; no parameters are passed in.
    ProfileFragment fragment=new ProfileFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile, container, false);
    // Binding must come before babiesRecyclerView is used below, since the field is null until
    // then.
    ButterKnife.bind(this, view);
    presenter= new ProfileFragmentPresenter();
    // The view is attached before getUserChildrens, which calls setChildrenRecyclerView on it
    // straight away.
    presenter.attachView(this);
    babiesRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    presenter.getUserChildrens();
    return view;
  }

  @Override
  public void setChildrenRecyclerView(ArrayList<AddBabyResponse.Baby> babies) {
    // Each call installs a new adapter in place of any earlier one.
    babiesRecyclerView.setAdapter(new ProfileAdapter(babies,getContext(),presenter));
  }

  @Override
  public void showToastMessage(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }
}
