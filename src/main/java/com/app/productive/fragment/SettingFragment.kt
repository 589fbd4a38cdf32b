package com.app.productive.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.app.productive.R
import com.app.productive.activity.HabitSortActivity
import com.app.productive.activity.SignUpActivity
import com.app.productive.adapter.SettingAdapter
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentSettingBinding
import com.app.productive.dialogfragment.BottomSheetSmartAlerts
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.Setting
import com.app.productive.util.AppViewModel
import com.app.productive.util.Constant
import com.app.productive.util.ReminderUtils
import com.app.productive.util.Utils
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

class SettingFragment : BaseFragment() {
    lateinit var settingAdapter: SettingAdapter
    /**
     * Reused across rebuilds, so setSettingRecyclerView clears it before adding rows; otherwise
     * rows would repeat.
     */
    private val settingList = ArrayList<Setting>()
    lateinit var binding: FragmentSettingBinding
    lateinit var appViewModel: AppViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Calling create on the factory directly builds a new AppViewModel each time the view is
        // created, instead of taking one kept in the activity's ViewModelStore.
        appViewModel = ViewModelProvider.AndroidViewModelFactory(
            requireActivity().application
        ).create(
            AppViewModel::class.java
        )
        // Observers are attached before initData may call getUser, so the user data it loads goes
        // to the header observer.
        setObserver()
        initData()
    }

    /**
     * These observers use the fragment's view as lifecycle owner. They are removed when the view
     * is destroyed.
     */
    private fun setObserver() {
        appViewModel.getUserData()
            .observe(viewLifecycleOwner) {
                Log.i("res", "observer setting userData")
                // Caching the user here lets initData on a later view creation fill the header
                // without calling getUser again.
                Constant.user = it
                // An empty name would make userName[0] throw, so that case shows "Guest User" and
                // "G"; a name such as "xyz" shows "xyz" and "x".
                if (it.userName.isNotEmpty()) {
                    binding.textViewSettingUserName.text = it.userName
                    binding.textViewSettingUserNameFirst.text = it.userName[0].toString()
                } else {
                    binding.textViewSettingUserName.text = "Guest User"
                    binding.textViewSettingUserNameFirst.text = "G"
                }
            }

        // Second step of logout: this fires once getHabitReminderList, called from the logout row,
        // delivers data.
        appViewModel.getHabitReminderListData()
            .observe(viewLifecycleOwner) { habitDetailList ->
                Log.i("res", "observer setting habitReminderListData")
                Log.i("res", "habitReminderListData " + habitDetailList.size)
                for (habitDetail in habitDetailList) {
                    ReminderUtils.getRemindUtils()
                        .cancelHabitReminder(requireContext(), habitDetail)
                }
                appViewModel.getTodoList()
            }

        appViewModel.getTodoListData()
            .observe(viewLifecycleOwner) { todoList ->
                Log.i("res", "observer setting todoListData")
                Log.i("res", "todoListData " + todoList.size)
                for (todo in todoList) {
                    ReminderUtils.getRemindUtils()
                        .cancelTodoAlarm(requireContext(), todo)
                }

                Firebase.auth.signOut()
                val intent = Intent(requireContext(), SignUpActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                // Hides the progress shown by the logout click, which stays on through the whole
                // chain.
                hideProgress()
                requireActivity().finish()
            }
    }

    private fun initData() {
        // With no cached name, getUser loads it and the userData observer fills the header;
        // otherwise the cached name is shown at once, and it is known to be non-empty here.
        if (Constant.user.userName.isEmpty()) {
            appViewModel.getUser()
        } else {
            binding.textViewSettingUserName.text = Constant.user.userName
            binding.textViewSettingUserNameFirst.text = Constant.user.userName[0].toString()
        }

        setSettingRecyclerView()
    }

    private fun setSettingRecyclerView() {
        settingList.clear()
        // The !! requires a signed-in Firebase user; with no current user it throws. Anonymous
        // users get 8 rows keyed "0" to "7", and signed-in users get 7 rows keyed "0" to "6".
        if (Firebase.auth.currentUser?.isAnonymous!!) {
            settingList.add(Setting(R.drawable.ic_signup, "Sign Up"))
        }
        settingList.add(Setting(R.drawable.ic_edit_pencil, "Edit Habits"))
        settingList.add(Setting(R.drawable.ic_bell, "Smart alerts"))
        settingList.add(Setting(R.drawable.ic_star, "Rate app"))
        settingList.add(Setting(R.drawable.ic_share, "Share app"))
        settingList.add(Setting(R.drawable.ic_notebook, "Terms & Conditions"))
        settingList.add(Setting(R.drawable.ic_lock, "Privacy Policy"))
        // Only the label differs between the two logout rows; both keys lead to the same logout
        // chain.
        if (Firebase.auth.currentUser?.isAnonymous!!)
            settingList.add(Setting(R.drawable.ic_logout, "Guest Logout"))
        else
            settingList.add(Setting(R.drawable.ic_logout, "Logout"))

        settingAdapter = SettingAdapter(
            settingList,
            object : OnRecyclerViewItemClick {
                override fun onItemClick(name: String) {

                    // Anonymous status is read again at click time to pick which key table
                    // applies, because the keys shift with the extra Sign Up row.
                    if (Firebase.auth.currentUser?.isAnonymous!!) {
                        when (name) {
                            "0" -> {
                                if (Firebase.auth.currentUser?.isAnonymous!!) {
                                    val intent =
                                        Intent(requireContext(), SignUpActivity::class.java)
                                    startActivity(intent)
                                }
                            }
                            "1" -> {
                                // Habit sorting needs the network; offline, a no-internet dialog
                                // is shown and nothing is launched.
                                if (Utils.isInternetAvailable(requireContext())) {
                                    // Goes through sortHabitLauncher, whose callback only logs the
                                    // result code, so nothing on this screen refreshes afterward.
                                    sortHabitLauncher.launch(
                                        Intent(
                                            requireContext(),
                                            HabitSortActivity::class.java
                                        )
                                    )
                                } else {
                                    Utils.dialogNoInternet(requireContext())
                                }
                            }
                            "2" -> {
                                // Shown on the child fragment manager, so the sheet belongs to
                                // this fragment rather than the activity.
                                BottomSheetSmartAlerts.getBottomSheetSmartAlerts()!!
                                    .show(
                                        childFragmentManager,
                                        "BottomSheetSmartAlerts"
                                    )
                            }
                            "3" -> {
                                // Tries the market: URI first; if no app handles it, startActivity
                                // throws ActivityNotFoundException and the https store page opens
                                // instead.
                                try {
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.productive"))
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.productive"))
                                    startActivity(intent)
                                }
                            }
                            "4" -> {
                                try {
                                    // The message goes through a chooser; trimIndent drops the
                                    // literal's blank first and last lines, and any exception is
                                    // printed and the click is ignored.
                                    val sendIntent = Intent()
                                    sendIntent.action = Intent.ACTION_SEND
                                    sendIntent.type = "text/plain"
                                    sendIntent.putExtra(
                                        Intent.EXTRA_TEXT,
                                        "\n                                \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.example.productive\n                                ".trimIndent()
                                    )
                                    startActivity(Intent.createChooser(sendIntent, "Share App"))
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                            "5" -> {
                                // Terms row: opens the terms-of-use page in whatever app handles
                                // ACTION_VIEW for https.
                                val i = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://productive-app.example/terms-of-use/")
                                )
                                startActivity(i)
                            }
                            "6" -> {
                                // Privacy row: opens the site's root URL.
                                val i = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://productive-app.example")
                                )
                                startActivity(i)
                            }
                            "7" -> {
                                // Logout: cancel reminders, then sign out
                                if (Utils.isInternetAvailable(requireContext())) {
                                    showProgress()
                                    appViewModel.getHabitReminderList()
                                } else {
                                    Utils.dialogNoInternet(requireContext())
                                }
                            }
                        }
                    } else {
                        // Signed-in key table: each key is one less than for the same row in the
                        // anonymous table, for example "Edit Habits" is "1" there and "0" here.
                        when (name) {
                            "0" -> {
                                if (Utils.isInternetAvailable(requireContext())) {
                                    sortHabitLauncher.launch(
                                        Intent(
                                            requireContext(),
                                            HabitSortActivity::class.java
                                        )
                                    )
                                } else {
                                    Utils.dialogNoInternet(requireContext())
                                }
                            }
                            "1" -> {
                                BottomSheetSmartAlerts.getBottomSheetSmartAlerts()!!
                                    .show(
                                        childFragmentManager,
                                        "BottomSheetSmartAlerts"
                                    )
                            }
                            "2" -> {
                                // Same market-first, https-fallback store launch as key "3" in the
                                // anonymous table.
                                try {
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.productive"))
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.productive"))
                                    startActivity(intent)
                                }
                            }
                            "3" -> {
                                // Same share flow as key "4" in the anonymous table.
                                try {
                                    val sendIntent = Intent()
                                    sendIntent.action = Intent.ACTION_SEND
                                    sendIntent.type = "text/plain"
                                    sendIntent.putExtra(
                                        Intent.EXTRA_TEXT,
                                        "\n                                \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.example.productive\n                                ".trimIndent()
                                    )
                                    startActivity(Intent.createChooser(sendIntent, "Share App"))
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                            "4" -> {
                                val i = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://productive-app.example/terms-of-use/")
                                )
                                startActivity(i)
                            }
                            "5" -> {
                                val i = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://productive-app.example")
                                )
                                startActivity(i)
                            }
                            "6" -> {
                                // Logout: cancel reminders, then sign out
                                if (Utils.isInternetAvailable(requireContext())) {
                                    // Same logout start as key "7" in the anonymous table; the
                                    // observers in setObserver finish it.
                                    showProgress()
                                    appViewModel.getHabitReminderList()
                                } else {
                                    Utils.dialogNoInternet(requireContext())
                                }
                            }
                        }
                    }
                }
            }
        )
        // Rows and click handling take effect only once the adapter is attached here.
        binding.recyclerViewSetting.adapter = settingAdapter
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires; the callback only logs the result code.
     */
    private val sortHabitLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        Log.i("res", "sortHabitLauncher  " + result.resultCode)
    }
}
