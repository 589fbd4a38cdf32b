/*
 * Hosts a habit analytics screen and a to-do analytics screen in one child container, switched by
 * three tabs, and may ask the user for an in-app store review. onViewCreated creates both child
 * fragments plus the preference and remote-config handles, then shows the habit screen and wires
 * the tabs. Picking the habit or to-do tab swaps the child screen and, when the remote value is 1
 * and no review has been recorded, offers a review dialog. Accepting starts the Play review flow,
 * whose success writes a preference flag that stops later offers.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.app.productive.R
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentAnalyticsBinding
import com.app.productive.util.AppPreference
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Serves as the click listener for all three tab views.
 */
class AnalyticsFragment : BaseFragment(),View.OnClickListener {

    /**
     * Created once per view creation and reused on every tab switch, so returning to a tab
     * re-attaches the same instance.
     */
    lateinit var habitAnalyticsFragment: HabitAnalyticsFragment
    lateinit var todoAnalyticsFragment: TodoAnalyticsFragment

    lateinit var binding: FragmentAnalyticsBinding
    lateinit var appPreference: AppPreference
    lateinit var remoteConfig: FirebaseRemoteConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding= FragmentAnalyticsBinding.inflate(inflater)
        return (binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        habitAnalyticsFragment= HabitAnalyticsFragment()
        todoAnalyticsFragment= TodoAnalyticsFragment()
        // The !! throws if getInstance returns null.
        appPreference= AppPreference.getInstance(requireContext())!!
        remoteConfig= FirebaseRemoteConfig.getInstance()
        initData()
        setListener()
    }

    private fun initData(){

        // The habit tab starts selected to match the screen shown first.
        binding.textViewAnalyticsHabit.isSelected=true
        replaceFragment(habitAnalyticsFragment)

    }

    /**
     * childFragmentManager ties the child screens to this fragment, and replace drops whatever
     * frameLayoutAnalytics held before.
     */
    private fun replaceFragment(fragment:Fragment){
        (childFragmentManager.beginTransaction().replace(R.id.frameLayoutAnalytics,fragment)).commit()
    }

    /**
     * Clearing all three before setting one keeps a single tab marked selected.
     */
    private fun unselectAll(){
        binding.textViewAnalyticsHabit.isSelected=false
        binding.textViewAnalyticsTodo.isSelected=false
        binding.textViewAnalyticsMedicine.isSelected=false
    }

    private fun dialogReview(){
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.review_message))
            .setPositiveButton(getString(R.string.yes)) { _, _ -> reviewInApp() }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .show()
    }

    /**
     * Runs two asynchronous steps: requestReviewFlow fetches a ReviewInfo, then launchReviewFlow
     * uses it. Only success of the second step writes the flag as 1, so a failure at either step
     * leaves the offer active on later tab clicks.
     */
    private fun reviewInApp(){
        val manager: ReviewManager? = ReviewManagerFactory.create(requireContext())
        val request: Task<ReviewInfo> = manager!!.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                //1st success
                val reviewInfo = task.result
                Log.i("res", "inAppReview success")
                // requireActivity() runs inside the completion callback, so it needs the fragment
                // still attached when the request finishes.
                val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                flow.addOnSuccessListener { //2nd success
                    Log.i("res", "review show success")
                    appPreference.writeInt("SharedPreference Review Pending", 1)
                }
                    .addOnFailureListener { e -> Log.i("res", "review show failed " + e.localizedMessage) }
            } else {
                Log.i("res", "inAppReview fail " + task.exception?.message)
            }
        }
    }


    private fun setListener(){
        binding.textViewAnalyticsHabit.setOnClickListener(this)
        binding.textViewAnalyticsTodo.setOnClickListener(this)
        binding.textViewAnalyticsMedicine.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.textViewAnalyticsHabit->{
                unselectAll()
                binding.textViewAnalyticsHabit.isSelected=true
                replaceFragment(habitAnalyticsFragment)
                // Only a remote value of 1 enables the offer; any other value, including 0 when
                // the key is unset, leaves it off.
                val l: Long =remoteConfig.getLong("ph_8957")
                Log.i("res","reviewOn analytics $l")
                // The flag reads 0 until a review flow succeeds, e.g. flag 0 with remote value 1
                // shows the dialog on every habit or to-do tab click.
                if(appPreference.readInt("SharedPreference Review Pending",0)==0 && l==1L)
                    dialogReview()
            }
            R.id.textViewAnalyticsTodo->{
                unselectAll()
                binding.textViewAnalyticsTodo.isSelected=true
                replaceFragment(todoAnalyticsFragment)
                val l: Long =remoteConfig.getLong("ph_8957")
                Log.i("res","reviewOn analytics $l")
                if(appPreference.readInt("SharedPreference Review Pending",0)==0 && l==1L)
                    dialogReview()
            }
            // This tab only changes the selection; the container keeps the previous child screen.
            R.id.textViewAnalyticsMedicine->{
                unselectAll()
                binding.textViewAnalyticsMedicine.isSelected=true
            }
        }
    }

}
